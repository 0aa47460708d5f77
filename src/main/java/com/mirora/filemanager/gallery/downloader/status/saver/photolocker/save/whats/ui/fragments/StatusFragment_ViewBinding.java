/*
 * Fills StatusFragment's list, empty-state and two ad container fields from its layout and nulls
 * them on unbind, chaining to the base binding both ways.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;

public class StatusFragment_ViewBinding extends BaseFragment_ViewBinding {
    public StatusFragment target;

    @UiThread
    public StatusFragment_ViewBinding(StatusFragment target, View source) {
        // The base binding runs before these lookups, so its own fields are set first.
        super(target, source);

        this.target = target;

        target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", ConstraintLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
        // The layout id ad_view_container maps to the field adViewContainer; a missing or mistyped
        // view throws here instead of at first use.
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields means a repeated unbind hits the exception
        // above rather than clearing twice.
        this.target = null;

        target.rvStatus = null;
        target.llNoData = null;
        target.adContainer = null;
        target.adViewContainer = null;

        super.unbind();
    }
}

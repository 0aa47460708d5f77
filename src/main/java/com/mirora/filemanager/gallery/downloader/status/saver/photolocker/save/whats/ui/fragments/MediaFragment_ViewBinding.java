/*
 * Fills MediaFragment's six view fields from the inflated layout and clears them again on unbind.
 * The constructor lets the base binding run first and then looks up each view by id, failing if a
 * view is missing or has the wrong type. unbind nulls the fields, so the fragment's null checks on
 * progressBar and swipeRefresh see that the views are gone. A second unbind throws.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;

public class MediaFragment_ViewBinding extends BaseFragment_ViewBinding {

    public MediaFragment target;

    @UiThread
    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        // The base class binds its own views before this class binds the fragment-specific ones.
        super(target, source);
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tvSelection, "field 'tvSelection'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", ConstraintLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MediaFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.progressBar = null;
        target.tvSelection = null;
        target.llNoData = null;
        target.swipeRefresh = null;
        target.adContainer = null;

        // The base bindings are released only after this class has cleared its own fields.
        super.unbind();
    }
}

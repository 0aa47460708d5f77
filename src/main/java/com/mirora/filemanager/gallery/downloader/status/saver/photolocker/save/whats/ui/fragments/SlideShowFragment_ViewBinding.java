/*
 * Binds SlideShowFragment's two image views from the layout by id, failing if either is missing or
 * has the wrong type. unbind nulls both fields, and a second call throws.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;

public class SlideShowFragment_ViewBinding extends BaseFragment_ViewBinding {

    public SlideShowFragment target;

    @UiThread
    public SlideShowFragment_ViewBinding(SlideShowFragment target, View source) {
        super(target, source);
        this.target = target;

        target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", ImageView.class);
        target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.ivPlayIcon, "field 'ivPlayIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SlideShowFragment target = this.target;
        // A cleared target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDisplay = null;
        target.ivPlayIcon = null;

        super.unbind();
    }
}

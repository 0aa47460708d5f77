/*
 * Binds SliderFragment's layout views into its fields and wires the play icon's click to open the
 * video player, then undoes all of it on unbind. The constructor runs the base binding first,
 * looks up each view by id in the given source view, and keeps the play icon view so unbind can
 * later detach its listener.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.TouchImageView;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;

public class SliderFragment_ViewBinding extends BaseFragment_ViewBinding {
    public SliderFragment target;
    /**
     * Held separately from target.ivPlayIcon because unbind nulls the target reference first and
     * still needs this view to clear its click listener.
     */
    public View playIconView;
    @UiThread
    public SliderFragment_ViewBinding(final SliderFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", TouchImageView.class);
        view = Utils.findRequiredView(source, R.id.ivPlayIcon, "field 'ivPlayIcon' and method 'onClick'");
        target.ivPlayIcon = Utils.castView(view, R.id.ivPlayIcon, "field 'ivPlayIcon'", ImageView.class);
        playIconView = view;
        // The listener reads target.mCurrentActivity and target.path when tapped, so it uses
        // whatever the fragment holds at click time, not the values present at bind time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (clickedView.getId() == R.id.ivPlayIcon) {
                    StackManager.startVideoPlayerActivity(target.mCurrentActivity, target.path);
                }
            }
        });
        target.flImage = Utils.findRequiredViewAsType(source, R.id.flImage, "field 'flImage'", FrameLayout.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'nativeAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SliderFragment target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDisplay = null;
        target.ivPlayIcon = null;
        target.flImage = null;
        target.nativeAdContainer = null;

        playIconView.setOnClickListener(null);
        playIconView = null;

        super.unbind();
    }
}

/*
 * Builds one slide-show page from a file path. newInstance stores the path under "path", and
 * onGetReady reads it back after the views are bound. onGetReady then takes the extension and
 * picks one of two display branches using FileUtility.isImage.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

/**
 * Shows one file. Images are loaded into the image view, and other files get a video thumbnail
 * with the play icon.
 */
public class SlideShowFragment extends BaseFragment {

    public String path;

    /**
     * The "path" key must match the one onGetReady reads.
     */
    public static SlideShowFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        SlideShowFragment slideShowFragment = new SlideShowFragment();
        slideShowFragment.setArguments(bundle);
        return slideShowFragment;
    }

    @BindView(R.id.imgDisplay)
    public ImageView imgDisplay;
    @BindView(R.id.ivPlayIcon)
    public ImageView ivPlayIcon;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_slide_show;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        // getArguments is null unless the fragment was created through newInstance, and this call
        // would then throw.
        path = getArguments().getString("path");
        String ext = FileUtility.getExtension(path);

        if (FileUtility.isImage(ext)) {
            imgDisplay.setVisibility(View.VISIBLE);
            ivPlayIcon.setVisibility(View.GONE);
            Utils.loadImage(imgDisplay, path);
        } else {
            // Every extension that isImage rejects is shown as a video thumbnail.
            ivPlayIcon.setVisibility(View.VISIBLE);
            FileUtility.loadVideoThumbnail(imgDisplay, path);
        }

    }
}

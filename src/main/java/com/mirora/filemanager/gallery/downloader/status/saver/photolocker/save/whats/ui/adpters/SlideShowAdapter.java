/*
 * Feeds a ViewPager a list whose entries are either Strings, shown with the nativ_full_ad layout,
 * or FileModels, shown full screen as an image or as a video thumbnail with a play icon.
 * instantiateItem inflates a page, adds it to the container and returns that view as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. setCallback must be
 * called before an image is tapped.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.TouchImageView;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import app.listener.FileClickListener;

import java.util.ArrayList;

public class SlideShowAdapter extends PagerAdapter {
    public final String TAG = "SlideShowAdapter";

    public ArrayList<Object> fileList;

    public FileActionCallback callback;

    public SlideShowAdapter(ArrayList<Object> fileList) {
        this.fileList = fileList;
    }


    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks for one.
        return fileList != null ? fileList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
        // all pages, so a changed list is always fully redrawn.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout;

        // Any entry that is not a String is cast to FileModel below, so an entry of any other type
        // would fail that cast.
        if (fileList.get(position) instanceof String)
            viewLayout = layoutInflater.inflate(R.layout.nativ_full_ad, container, false);
        else {
            viewLayout = layoutInflater.inflate(R.layout.layout_fullscreen_image, container, false);

            ImageView ivPlayIcon = viewLayout.findViewById(R.id.ivPlayIcon);

            FileModel fileModel = (FileModel) fileList.get(position);

            TouchImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);

            // Transition names exist only from API 21; naming the view after the file lets a
            // shared-element transition find it.
            if (Build.VERSION.SDK_INT >= 21) {
                imgDisplay.setTransitionName(fileModel.getName());
            }
            // callback is read when the tap happens, so it has to be set before then or the tap
            // throws.
            imgDisplay.setOnClickListener(view -> callback.onImageClick());

            if (FileUtility.isImage(fileModel.getExtension())) {
                Utils.loadImage(imgDisplay, fileModel.getPath());
                ivPlayIcon.setVisibility(View.GONE);
            } else {
                ivPlayIcon.setVisibility(View.VISIBLE);

                FileUtility.loadVideoThumbnail(imgDisplay, fileModel.getPath());
            }
            // The play icon gets a listener for this model in both branches, including images
            // where the icon is hidden.
            ivPlayIcon.setOnClickListener(new FileClickListener(fileModel));
        }
        container.addView(viewLayout);
        return viewLayout;


    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast expects each page's root view, including the nativ_full_ad page, to be a
        // RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public void setCallback(FileActionCallback callback) {
        this.callback = callback;
    }
}

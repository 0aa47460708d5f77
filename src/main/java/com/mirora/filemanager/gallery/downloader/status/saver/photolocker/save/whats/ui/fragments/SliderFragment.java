/*
 * Shows one slider page. With a path, an image is drawn blurred at low resolution and then at full
 * resolution, and any other file gets a video thumbnail with a play icon. Without a path, the page
 * holds a native ad instead. newInstance stores the path and position, and getPosition reads the
 * position back. onGetReady must build blurTransform before loadImage uses it.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.TouchImageView;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Blur;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

public class SliderFragment extends BaseFragment {

    @BindView(R.id.imgDisplay)
    public TouchImageView imgDisplay;
    @BindView(R.id.ivPlayIcon)
    public ImageView ivPlayIcon;
    @BindView(R.id.flImage)
    public FrameLayout flImage;
    @BindView(R.id.nativeAdContainer)
    public FrameLayout nativeAdContainer;

    public String path;
    public FileModel fileModel;
    public Activity mCurrentActivity;
    /**
     * Set in onGetReady before loadImage runs; loadImage passes it to Picasso.
     */
    public Transformation blurTransform;

    private void loadImage() {

        // First load: the file scaled to 100x150 and blurred, as a quick preview. On success, a
        // second full-size load uses the blurred drawable as its placeholder, so the view does not
        // fall back to the icon.
        Picasso.get()
                .load(new File(fileModel.getPath()))
                .placeholder(R.drawable.ic_image_icon)
                .resize(100, 150)
                .transform(blurTransform)
                .into(imgDisplay, new Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.get()
                                .load(new File(fileModel.getPath()))
                                .placeholder(imgDisplay.getDrawable())
                                .into(imgDisplay);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * The position is stored so getPosition can tell pages apart.
     */
    public static SliderFragment newInstance(String path, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putInt("position", position);
        SliderFragment fragment = new SliderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_slider;
    }

    public int getPosition() {
        // Bundle.getInt returns 0 when the key is absent.
        return getArguments().getInt("position");
    }


    @Override
    public void onGetReady(Bundle savedInstanceState) {
        mCurrentActivity = getActivity();
        path = getArguments().getString("path");

        blurTransform = new Transformation() { //used to blur the image
            @Override
            public Bitmap transform(Bitmap source) {
                // The blur uses radius 10. The source is recycled because Picasso expects a
                // transform that returns a new bitmap to recycle its input.
                Bitmap dest = Blur.fastblur(getContext(), source, 10);
                source.recycle();
                return dest;
            }

            @Override
            public String key() {
                // Picasso adds this key to its cache key, so the blurred and unblurred copies of
                // the same file are cached separately.
                return "blur()";
            }
        };
        // A missing or null path turns the page into an ad slot.
        if (path != null) {
            fileModel = new FileModel(new File(path));
            nativeAdContainer.setVisibility(View.GONE);
            if (FileUtility.isImage(fileModel.getExtension())) {
                ivPlayIcon.setVisibility(View.GONE);
                loadImage();
            } else {
                ivPlayIcon.setVisibility(View.VISIBLE);
                FileUtility.loadVideoThumbnail(imgDisplay, fileModel.getPath());
            }
        } else {
            nativeAdContainer.setVisibility(View.VISIBLE);


            AdUtils.showFullNativeAd(nativeAdContainer);
        }

    }


}

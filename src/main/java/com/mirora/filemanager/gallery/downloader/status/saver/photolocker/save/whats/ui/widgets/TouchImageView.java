/*
 * An AppCompatImageView with just two constructors, one for code and one for inflation from XML,
 * adding no behaviour of its own.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full screen image of the slide show.
 */
public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.pagerTransformation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth page transformer for a ViewPager.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    /**
     * Scale reached by a page at position 1, the far right edge of the transition.
     */
    public static final float MIN_SCALE = 0.75f;

    /**
     * Position 0 is the centred page, -1 one page to the left, 1 one page to the right.
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // Undo scale and offset left from when this page was on the right, since pages are
            // reused.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Example: position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}

package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.pagerTransformation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base class for a {@link ViewPager.PageTransformer}
 *
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float width = view.getWidth();

        // Reset every property first, so values left from an earlier position never carry into
        // this frame.
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Cancels the pager's own slide so the page stays in place; the branch below then sets its
        // own horizontal offset.
        view.setTranslationX(-width * position);
        view.setAlpha(position <= -1 || position >= 1 ? 0 : 1);

        if (position >= -1 && position <= 1) {
            float height = view.getHeight();
            // Scale shrinks with distance but never below 0.85: position 0.1 gives 0.9, and
            // anything past 0.15 gives 0.85.
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));    // MIN_SCALE
            float vertMargin = height * (1 - scaleFactor) / 2;
            float horzMargin = width * (1 - scaleFactor) / 2;
            // Scale around the vertical centre so the page shrinks evenly at top and bottom;
            // pivotX stays 0 from the reset.
            view.setPivotY(0.5f * height);
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f)); // MIN_ALPHA
        }

        // Runs last so a subclass can override any value set above.
        onAfterTransform();
    }

    /**
     * If the transformer needs to do anything after the view is transformed. Such as reset or
     * alter a property on the view. Override this method to implement the behaviour
     */
    public void onAfterTransform() {
        // Override this method if necessary
    }
}

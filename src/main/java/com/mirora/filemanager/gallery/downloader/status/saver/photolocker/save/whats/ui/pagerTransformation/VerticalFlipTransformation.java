/*
 * Flips pager pages in place about the vertical axis instead of sliding them: the translation
 * cancels the swipe offset, and the rotation grows with the distance from centre.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.pagerTransformation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        // Here comes the flipping :-D
        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(12000);
        // Only pages within half a page of centre are visible. Rotation is 180*(2-|position|), so
        // position 0 gives 360 (face-on) and ±0.5 gives ±270, edge-on exactly where visibility
        // switches.
        view.setVisibility(position < 0.5 && position > -0.5 ? View.VISIBLE : View.INVISIBLE);
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setRotationY(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1) {
            view.setAlpha(1);
            view.setRotationY(-180 * (1 - Math.abs(position) + 1));
        } else {
            view.setAlpha(0);
        }
    }
}

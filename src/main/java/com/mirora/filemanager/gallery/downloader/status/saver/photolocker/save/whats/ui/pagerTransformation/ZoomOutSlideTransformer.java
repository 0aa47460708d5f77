/*
 * Zoom-out slide pager transformer; the whole page transform is inherited from BaseTransformer.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.pagerTransformation;

public class ZoomOutSlideTransformer extends BaseTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;
}

package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.views.GridSpacingItemDecoration;

/**
 * Even spacing around the tiles of a grid with the given span count.
 */
public class SpacesItemDecoration extends GridSpacingItemDecoration {
    public static final int SPACING = 8;

    public SpacesItemDecoration(int spanCount) {
        super(spanCount, SPACING, true);
    }
}

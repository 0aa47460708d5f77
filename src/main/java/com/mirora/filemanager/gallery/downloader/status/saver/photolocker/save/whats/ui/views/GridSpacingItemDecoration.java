/*
 * Adds even gaps between grid cells in a RecyclerView by giving each item a share of the spacing
 * based on its column, which comes from its adapter position.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With edges, the outer borders also get full spacing. Example with spanCount 3 and
        // spacing 12: left/right are 12/4, 8/8 and 4/12, so every gap and edge is 12; without
        // edges they are 0/8, 4/4 and 8/0.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount;

            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top gap, and every row gets a bottom gap, so there is
            // spacing between rows and at both ends.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount;

            // spacing - (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Here only rows after the first get a top gap, so there is none above the first row
            // or below the last.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}

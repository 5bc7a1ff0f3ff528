/*
 * Spaces GridLayoutManager items so every column keeps the same width: each item's left and right
 * offsets are shares of spacing picked by its column, with or without an outer margin, and
 * verticalSpacing separates rows. An item spanning several columns is remembered in spanStart and
 * spanEnd across calls. Inside that range only the first position gets a left offset and only the
 * last a right offset.
 */
package com.syrorio.raz.customview;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int verticalSpacing;
    private boolean includeEdge;
    /**
     * Position range of the last multi-span item seen, or -1 for none; since it persists between
     * calls, an item's offsets depend on the items offset before it.
     */
    private int spanStart;
    private int spanEnd;


    public GridSpacingItemDecoration(int spanCount, int spacing,int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        spanStart = -1;
        spanEnd = -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        int itemSpanSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);
        if (itemSpanSize > 1) {
            spanStart = position;
            spanEnd = position + itemSpanSize - 1;
        }
        if (position > spanEnd) {
            spanStart = -1;
            spanEnd = -1;
        }

        if (includeEdge) {
            if (spanStart == -1 || position <= spanStart) {
                // With spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and
                // 10/30, so every inner gap and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            }

            if (spanEnd == -1 || position >= spanEnd) {
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            }

            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }

                outRect.bottom = verticalSpacing; // item bottom

        } else {
            if (spanStart == -1 || position <= spanStart) {
                // Without the edge, the same example gives 0/20, 10/10 and 20/0: inner gaps stay
                // 30 and the outer sides get nothing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            }

            if (spanEnd == -1 || position >= spanEnd) {
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            }

            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}

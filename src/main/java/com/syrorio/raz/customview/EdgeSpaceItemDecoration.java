/*
 * Adds a fixed gap below every RecyclerView item except the last, and can add a gap above the
 * first item and below the last. The builder-style enable and set methods switch those edge gaps
 * on. An edge offset left at 0 falls back to spacing.
 */
package com.syrorio.raz.customview;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 为各项之间以及首、尾设置间距
 */
public class EdgeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int lastOffset;
    private int firstOffset;
    private int spacing;
    private boolean applyFirst, applyLast;

    public EdgeSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    public EdgeSpaceItemDecoration enableFirst(){
        applyFirst = true;
        return this;
    }
    public EdgeSpaceItemDecoration enableLast(){
        applyLast = true;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int bottom;
        int top;
        // The position is compared with the layout manager's item count, so the last item gets no
        // bottom gap here; applyLast can put one back below.
        if (position != parent.getLayoutManager().getItemCount() - 1) {
            outRect.bottom = spacing;
        }

        if (applyFirst && position == 0){
            // For example, spacing 16 with firstOffset 0 gives the first item 16 on top, while
            // setFirstOffset(24) gives it 24.
            top = firstOffset == 0 ? spacing : firstOffset;
            outRect.top = top;
        }

        // This runs after the general bottom rule, so for the last item it decides the final
        // bottom gap.
        if (applyLast && position == parent.getLayoutManager().getItemCount() - 1){
            bottom = lastOffset == 0 ? spacing : lastOffset;
            outRect.bottom = bottom;
        }
    }

    public EdgeSpaceItemDecoration setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
        applyLast = true;
        return this;
    }
    public EdgeSpaceItemDecoration setFirstOffset(int firstOffset) {
        this.firstOffset = firstOffset;
        applyFirst = true;
        return this;
    }

}

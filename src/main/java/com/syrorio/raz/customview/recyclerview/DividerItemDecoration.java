/*
 * Recycler view decoration that reserves space after each item and paints a divider drawable in
 * it, either below items or to their right. getItemOffsets sets the gap for each item, and onDraw
 * paints into those gaps according to the orientation fixed by setOrientation. In vertical mode
 * painting also needs setDrawDividerBetweenItems(true) and skips the last attached child.
 * setDrawHeaderDivider adds a gap above the first item.
 */
package com.syrorio.raz.customview.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.syrorio.raz.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    /**
     * Its intrinsic height sets the vertical gaps and the line thickness; its intrinsic width sets
     * the horizontal gaps.
     */
    private Drawable divider;
    /**
     * Both flags start false, so by default vertical gaps are reserved but no line is painted in
     * them.
     */
    private boolean drawDividerBetweenItems;
    private int orientation;
    private boolean drawHeaderDivider;

    public DividerItemDecoration(int orientation, Drawable divider) {
        this.divider = divider;
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation) {
        // Takes the default drawable from resources when no divider is passed.
        divider = context.getResources().getDrawable(R.drawable.linearlayout_line);
        setOrientation(orientation);
    }

    /**
     * Returns this so calls can be chained onto the constructor.
     */
    public DividerItemDecoration setDrawDividerBetweenItems(boolean drawBetween) {
        this.drawDividerBetweenItems = drawBetween;
        return this;
    }

    public void setDrawHeaderDivider(boolean drawHeader) {
        this.drawHeaderDivider = drawHeader;
    }

    public void drawHorizontal(Canvas paramCanvas, RecyclerView paramRecyclerView) {
        // Each line spans the padded height, with j as its top and k as its bottom.
        int j = paramRecyclerView.getPaddingTop();
        int k = paramRecyclerView.getHeight() - paramRecyclerView.getPaddingBottom();
        int childCount = paramRecyclerView.getChildCount();
        for (int i = 0; ; i++) {
            if (i >= childCount)
                return;
            View view = paramRecyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
                    .getLayoutParams();
            // Each strip starts past the child's right edge and margin, and its thickness is the
            // drawable's intrinsic height. Every attached child gets one, including the last.
            int l = view.getRight() + layoutParams.rightMargin;
            int i1 = l + this.divider.getIntrinsicHeight();
            this.divider.setBounds(l, j, i1, k);
            this.divider.draw(paramCanvas);
        }
    }

    public void drawVertical(Canvas paramCanvas,
                             RecyclerView paramRecyclerView) {
        // j and k keep each line inside the horizontal padding. Example: with padding 16 on a
        // 720-wide list, lines run from x 16 to 704.
        int j = paramRecyclerView.getPaddingLeft();
        int k = paramRecyclerView.getWidth()
                - paramRecyclerView.getPaddingRight();
        int childCount = paramRecyclerView.getChildCount();
        for (int i = 0; ; i++) {
            if (i >= childCount)
                return;
            // no divider after the last child
            if (this.drawDividerBetweenItems) {
                // This counts attached children, so the skipped child is the last one laid out,
                // not necessarily the last adapter item.
                if (i != childCount - 1) {
                    View view = paramRecyclerView.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
                            .getLayoutParams();
                    // Example: a child bottom of 300, a bottom margin of 4 and a drawable height
                    // of 2 draw the line from y 304 to 306.
                    int l = view.getBottom() + layoutParams.bottomMargin;
                    int i1 = l + this.divider.getIntrinsicHeight();
                    this.divider.setBounds(j, l, k, i1);
                    this.divider.draw(paramCanvas);
                }
            }

        }
    }

    @Override
    public void getItemOffsets(Rect paramRect, int paramInt,
                               RecyclerView paramRecyclerView) {
        if (this.orientation == VERTICAL) {
            // paramInt is the item position. Example with drawable height 2 and the header flag
            // on: item 0 gets top 2 and bottom 2, and every other item gets bottom 2 only.
            if (this.drawHeaderDivider && paramInt == 0) {
                paramRect.set(0, this.divider.getIntrinsicHeight(), 0,
                        this.divider.getIntrinsicHeight());
            } else {
                paramRect.set(0, 0, 0,
                        this.divider.getIntrinsicHeight());
            }
        } else {
            // Any orientation other than vertical reserves the drawable's width to the right of
            // each item.
            paramRect.set(0, 0,
                    this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas paramCanvas, RecyclerView paramRecyclerView) {
        if (this.orientation == VERTICAL) {
            drawVertical(paramCanvas, paramRecyclerView);
        } else {
            drawHorizontal(paramCanvas, paramRecyclerView);
        }
    }

    public void setOrientation(int paramInt) {
        // Only 0 and 1, the LinearLayout HORIZONTAL and VERTICAL values, are accepted. Both
        // constructors call this, so a bad value fails at construction.
        if ((paramInt != 0) && (paramInt != 1))
            throw new IllegalArgumentException("invalid orientation");
        this.orientation = paramInt;
    }
}

/*
 * Draws separator lines for a RecyclerView: every item gets a gap of dividerSize pixels below it,
 * and onDraw paints the divider drawable along child edges picked by orientation. The drawable
 * comes from the theme's list divider, a drawable resource, or a solid color, depending on the
 * constructor. The second and third constructors first run the theme constructor and then replace
 * its drawable and size. Vertical lists get lines under each visible child plus one above the
 * first child. Horizontal lists get strips to the right of each child, and any other orientation
 * value draws both.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-entry attribute array, so the theme's listDivider drawable is read back at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Thickness in pixels of both the reserved gap and each drawn strip; it stays 2 unless a
     * constructor replaces it.
     */
    private int dividerSize = 2;
    private Drawable divider;
    /**
     * Only the color constructor creates this paint.
     */
    private Paint dividerPaint;
    /**
     * Compared in onDraw against LinearLayoutManager.VERTICAL and HORIZONTAL; any other value
     * draws in both directions.
     */
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled only after the drawable has been read from it.
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int resId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, resId);
        // Thickness follows the drawable's intrinsic height, so a shape 3 pixels tall gives
        // 3-pixel gaps and strips.
        dividerSize = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        // A ColorDrawable fills whatever bounds it is given, so the strips take their thickness
        // from the dividerSize argument.
        divider = new ColorDrawable(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // We can supply forced insets for each item view here in the Rect
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list's separators run horizontally between rows, so the orientation names are
        // swapped here on purpose.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        }else if (orientation == LinearLayoutManager.HORIZONTAL){
            drawVertical(c, parent);
        }else {
            drawHorizontal(c, parent);
            drawVertical(c,parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Each strip spans the parent's full height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        View header;
        for (int i = 0; i < childCount; i++) {
            header = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) header.getLayoutParams();
            // The strip starts at the child's outer right edge including its margin; for example,
            // right 200, margin 4 and size 2 give x from 204 to 206.
            final int left = header.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        View header;

        int totalTop = parent.getTop();
        int totalBottom = parent.getBottom();
        divider.setBounds(left, totalTop, right, totalBottom);

        for (int i = 0; i < childCount; i++) {
            header = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) header.getLayoutParams();
            // For example, a child with bottom 100, no margin and size 2 gives a line from 100 to
            // 102, which fills the gap reserved in getItemOffsets.
            final int top = header.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                // The first visible child also gets a line on its top edge. No offset is reserved
                // above it, so this line is drawn over the child's own top pixels.
                if (i == 0) {
                    divider.setBounds(left, header.getTop(), right, header.getTop() + dividerSize);
                    divider.draw(c);
                }
            }
        }
    }

    private void drawGridDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top_bottom_start = child.getBottom() + params.bottomMargin;
            int top_bottom_end = dividerSize + top;

            int left_right_start = child.getRight() + params.rightMargin;
            int left_right_end = dividerSize + left;

            if (divider != null) {
                //top and bottom
                divider.setBounds(left, top_bottom_start, right, top_bottom_end);
                divider.draw(c);
                //left and right
                divider.setBounds(left_right_start, top, left_right_end, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top_bottom_start, right, top_bottom_end, dividerPaint);
            }
        }
    }

}

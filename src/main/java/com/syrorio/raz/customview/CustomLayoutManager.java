/*
 * Horizontal linear layout manager that adds equal padding on both ends, so the first and last
 * items can be scrolled to the center. For a 1080-pixel list with 200-pixel items, each end gets
 * (1080 - 200) / 2 = 440 pixels. The value is clamped at 0 when the item is wider than the list.
 * In vertical orientation the view's own padding is used unchanged.
 */
package com.syrorio.raz.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 学习记录图表用的 LinearLayoutManager：首尾各留出 (列表宽 - 条目宽) / 2 的空白，
 * 使第一个和最后一个条目也能滚到正中（配合 LinearSnapHelper 选中居中条目）
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private final int parentWidth;
    private final int itemWidth;

    public CustomLayoutManager(Context context, int parentWidth, int itemWidth) {
        super(context);
        this.parentWidth = parentWidth;
        this.itemWidth = itemWidth;
    }

    private int edgePadding() {
        return Math.max(0, (parentWidth - itemWidth) / 2);
    }

    @Override
    public int getPaddingLeft() {
        return getOrientation() == HORIZONTAL ? edgePadding() : super.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return getOrientation() == HORIZONTAL ? edgePadding() : super.getPaddingRight();
    }
}

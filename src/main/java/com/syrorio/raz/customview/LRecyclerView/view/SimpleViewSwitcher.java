/*
 * A frame that holds one view at a time: setView removes whatever children are present and adds
 * the new view stretched to fill the frame.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 只容纳一个子 View 的容器，setView 时替换掉原来的 View
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setView(View view) {
        // The count check only skips removeAllViews when the frame is already empty; after setView
        // the given view is the only child.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

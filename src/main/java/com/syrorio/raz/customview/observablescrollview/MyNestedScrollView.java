/*
 * Reports each scroll position change to one listener, along with two flags taken from touch
 * events: whether this is the first scroll since the finger went down, and whether the finger is
 * still down. Tracking runs in both onInterceptTouchEvent and onTouchEvent. Once this view starts
 * dragging, later events go to onTouchEvent, while a touch taken by a child is seen only by the
 * intercept step.
 */
package com.syrorio.raz.customview.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 NestedScrollView：滚动时回调当前 scrollY、是否本次拖动的第一次滚动、手指是否按着
 */
public class MyNestedScrollView extends NestedScrollView {

    public interface ScrollViewCallbacks {
        void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
    }

    private ScrollViewCallbacks callbacks;
    private boolean firstScroll;
    private boolean dragging;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // firstScroll is cleared only after a delivered callback, so it stays true while no
            // listener is set.
            callbacks.onScrollChanged(t, firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackDragging(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDragging(ev);
        return super.onTouchEvent(ev);
    }

    private void trackDragging(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Scrolling that continues after ACTION_UP, such as a fling, reports dragging as
                // false.
                firstScroll = true;
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }
}

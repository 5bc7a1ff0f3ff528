/*
 * Extends NoPeriodViewPager with a switch that turns touch paging on or off, and records where the
 * latest press landed. While pagingEnabled is false, both touch handlers return false before the
 * parent sees the event. An IllegalArgumentException from the parent is printed, and the handler
 * then returns the flag instead.
 */
package com.syrorio.raz.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomBookViewPager extends NoPeriodViewPager {

    private boolean pagingEnabled = true;

    /**
     * Set on every ACTION_DOWN in onInterceptTouchEvent before the paging check, so getStartX
     * reports the latest press even while paging is disabled.
     */
    private float startX;
    public float getStartX() {
        return startX;
    }


    public CustomBookViewPager(Context context) {
        super(context);
    }

    public CustomBookViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) startX = ev.getX();
            return this.pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return this.pagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

/*
 * A NoPeriodViewPager whose paging can be switched off, and which records where each touch gesture
 * began. When pagingEnabled is false, both touch hooks return false without calling the parent, so
 * swipes never turn pages. getStartX exposes the x of the last ACTION_DOWN.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.syrorio.raz.customview.viewpager.NoPeriodViewPager;

public class CustomBookViewPager extends NoPeriodViewPager {

    public CustomBookViewPager(Context context) {
        super(context);
    }

    public CustomBookViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean pagingEnabled = true;

    public float getStartX() {
        return startX;
    }

    private float startX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Recorded before the paging check, so it updates even while paging is disabled.
                startX=event.getX();
                break;
        }
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

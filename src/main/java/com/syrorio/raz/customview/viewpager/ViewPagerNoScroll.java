/*
 * Turns off finger paging by overriding both touch hooks of ViewPager, so page changes must come
 * from code.
 */
package com.syrorio.raz.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手指滑动翻页的 ViewPager，只通过 setCurrentItem 切换（首页底部 Tab）
 */
public class ViewPagerNoScroll extends NoPeriodViewPager {

    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never takes touches away from children, so child views still receive
        // them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * Adds no behaviour to ViewPager; its two constructors only pass the context and XML attributes up
 * to the superclass.
 */
package com.syrorio.raz.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 各翻页容器（CustomBookViewPager、ViewPagerNoScroll）的基类，
 * TabPagerAdapter 通过它监听翻页
 */
public class NoPeriodViewPager extends ViewPager {

    public NoPeriodViewPager(Context context) {
        super(context);
    }

    public NoPeriodViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

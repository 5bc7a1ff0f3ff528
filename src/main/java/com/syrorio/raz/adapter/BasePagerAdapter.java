/*
 * Abstract base for fragment pager adapters. It adds no behavior and only passes the
 * FragmentManager on to FragmentStatePagerAdapter.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 分页Fragment适配器基类
 */
public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

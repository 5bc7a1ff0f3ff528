package com.syrorio.raz.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment列表适配器
 */

public class FragmentListAdapter extends o {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment e(int position) {
        return fragments.get(position);
    }

    @Override
    public int a(@NonNull Object object) {
        return -2; // POSITION_NONE
    }
}

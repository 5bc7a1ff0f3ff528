package com.syrorio.raz.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;

import com.syrorio.raz.ui.fragment.NotificationFragment;

public class TaskTabPagerAdapter extends o{
    private String [] titles;
    public TaskTabPagerAdapter(FragmentManager fm, String [] titles) {
        super(fm);
        this.titles = titles;
    }
    @Override
    public int a(){
        return titles.length;
    }
    @Override
    public Fragment e(int position){
        if (position == 0){
            Fragment fragment = NotificationFragment.newInstance(2);
            return fragment;
        } else {
            Fragment fragment = NotificationFragment.newInstance(1);
            return fragment;
        }
    }

    @Nullable
    @Override
    public CharSequence a(int position){
        return titles[position];
    }

    @Override
    public int a(@NonNull Object object) {
        return -2;
    }
}

package com.syrorio.raz.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrorio.raz.ui.fragment.NotificationFragment;

public class TaskTabPagerAdapter extends FragmentStatePagerAdapter{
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

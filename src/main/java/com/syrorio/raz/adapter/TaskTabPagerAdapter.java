/*
 * Supplies one NotificationFragment per title to a tabbed pager. The first tab gets a fragment
 * built with 2 and every other tab one built with 1, and the tab labels come from the titles
 * array.
 */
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
    public int getCount() {
        return titles.length;
    }
    @Override
    public Fragment getItem(int position){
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
    public CharSequence getPageTitle(int position){
        return titles[position];
    }

    /**
     * Returns -2, which is POSITION_NONE, so every page is recreated when the adapter is told its
     * data changed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}

/*
 * Supplies a fixed number of reading pages to a pager, creating each page as a ChReadFragment
 * built from its position and one shared title.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrorio.raz.ui.fragment.ChReadFragment;

public class ChReadPagerAdapter extends BasePagerAdapter {

    private String title;
    /**
     * Set only in the constructor, so the page count never changes.
     */
    private int count;

    public ChReadPagerAdapter(FragmentManager fm,int count,String title) {
        super(fm);
        this.title=title;
        this.count=count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return ChReadFragment.newInstance(position,title);
    }


}

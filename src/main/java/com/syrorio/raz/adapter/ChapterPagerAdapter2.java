/*
 * Supplies a fixed number of pages, each a new ListenLookPracticeFragment built from its page
 * index and the pageType shared by all pages.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrorio.raz.ui.fragment.ListenLookPracticeFragment;

public class ChapterPagerAdapter2 extends BasePagerAdapter {
    private int pageCount;
    private int pageType;

    public ChapterPagerAdapter2(FragmentManager fm,int pageCount, int pageType) {
        super(fm);
        this.pageType = pageType;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return ListenLookPracticeFragment.newInstance(position, pageType);
    }
}

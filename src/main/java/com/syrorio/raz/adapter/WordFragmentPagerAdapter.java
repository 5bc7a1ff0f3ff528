package com.syrorio.raz.adapter;

import android.support.annotation.g0;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.n;

import com.syrorio.raz.ui.fragment.CollectWordFragment;
import com.syrorio.raz.ui.fragment.ErrorWordFragment;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;

import java.util.List;

public class WordFragmentPagerAdapter extends n {
    private List<String> titles;

    public WordFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int a() {
        return titles.size();
    }

    @Override
    public Fragment e(int position) {
        if (position == 0) {
            return LearnedWordFragment.newInstance();
        } else if (position == 1) {
            return ErrorWordFragment.newInstance();
        } else {
            return CollectWordFragment.newInstance();
        }
    }

    @Override
    @g0
    public CharSequence a(int position) {
        return titles.get(position);
    }
}

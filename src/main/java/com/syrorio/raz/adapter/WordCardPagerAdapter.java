/*
 * Pages through word cards, building one WordCardFragment per entry through a state-saving pager
 * adapter.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrorio.raz.ui.fragment.WordCardFragment;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordCardPagerAdapter extends FragmentStatePagerAdapter {
    private List<WordCardEntity> words = new ArrayList<>();
    public WordCardPagerAdapter(FragmentManager fm, List<WordCardEntity> words) {
        super(fm);
        // The list is copied once at construction, so later changes to the caller's list don't
        // change the page count or pages.
        this.words.addAll(words);
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public Fragment getItem(int position) {
        return WordCardFragment.newInstance(words.get(position));
    }

}

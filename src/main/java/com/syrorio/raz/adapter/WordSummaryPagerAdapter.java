/*
 * Splits word cards by wordType into two lists and serves one fragment per title. Page 0 shows the
 * type 2 cards, and every later page shows the type 1 cards.
 */
package com.syrorio.raz.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrorio.raz.ui.fragment.WordSummaryFragment;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordSummaryPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<WordCardEntity> typeTwoCards = new ArrayList<>();
    private List<WordCardEntity> typeOneCards = new ArrayList<>();

    public WordSummaryPagerAdapter(FragmentManager fm, List<WordCardEntity> wordCardList, String[] titles) {
        super(fm);
        this.titles = titles;
        // Cards whose wordType is neither 1 nor 2 go into neither list and never appear.
        for (WordCardEntity wordCard : wordCardList) {
            if (wordCard.wordType == 1) {
                typeOneCards.add(wordCard);
            } else if (wordCard.wordType == 2) {
                typeTwoCards.add(wordCard);
            }
        }
    }

    @Override
    public int getCount() {
        // The page count follows titles.length, not the number of card lists. Titles beyond two
        // all reuse the type 1 list.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, with two titles, page 0 gets the type 2 cards and page 1 the type 1 cards.
        // Each page is titled from the same index.
        if (position == 0) {
            return WordSummaryFragment.newInstance(typeTwoCards, titles[position]);
        } else {
            return WordSummaryFragment.newInstance(typeOneCards, titles[position]);
        }
    }

    @Override
    public
    @Nullable
    CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

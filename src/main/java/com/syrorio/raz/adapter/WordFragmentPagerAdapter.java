/*
 * Supplies the pages of a word pager. The page count equals the number of titles, and each page's
 * title is the title at its index. Position 0 gives a learned-word fragment, 1 an error-word
 * fragment, and every higher position a collect-word fragment, so titles must be listed in that
 * order.
 */
package com.syrorio.raz.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrorio.raz.ui.fragment.CollectWordFragment;
import com.syrorio.raz.ui.fragment.ErrorWordFragment;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;

import java.util.List;

public class WordFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public WordFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment instance; with four titles, positions 2 and 3 both get a
        // collect-word fragment.
        if (position == 0) {
            return LearnedWordFragment.newInstance();
        } else if (position == 1) {
            return ErrorWordFragment.newInstance();
        } else {
            return CollectWordFragment.newInstance();
        }
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

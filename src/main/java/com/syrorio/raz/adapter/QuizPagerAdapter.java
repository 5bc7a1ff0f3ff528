/*
 * Builds one QuizCNFragment per quiz entity for a ViewPager, passing each fragment its quiz and
 * its zero-based position.
 */
package com.syrorio.raz.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrorio.raz.ui.fragment.QuizCNFragment;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;

/**
 * 阅读答题
 */

public class QuizPagerAdapter extends FragmentStatePagerAdapter {
    private List<QuizEntity> quizzes;

    public QuizPagerAdapter(FragmentManager fm, List<QuizEntity> quizzes) {
        super(fm);
        this.quizzes = quizzes;
    }

    @Override
    public int getCount() {
        // The list must not be null, since it is read without a check.
        return quizzes.size();
    }

    @Override
    public Fragment getItem(int position) {
        return QuizCNFragment.newInstance(quizzes.get(position), position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the zero-based position as text, so the first page is titled "0".
        return position + "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE forces every page to be recreated when the data set changes, so fragments
        // pick up new quiz entities.
        return -2; // POSITION_NONE
    }
}

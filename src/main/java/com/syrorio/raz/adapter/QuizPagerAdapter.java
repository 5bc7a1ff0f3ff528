package com.syrorio.raz.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;

import com.syrorio.raz.ui.fragment.QuizCNFragment;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;

/**
 * 阅读答题
 */

public class QuizPagerAdapter extends o {
    private List<QuizEntity> quizzes;

    public QuizPagerAdapter(FragmentManager fm, List<QuizEntity> quizzes) {
        super(fm);
        this.quizzes = quizzes;
    }

    @Override
    public int a() {
        return quizzes.size();
    }

    @Override
    public Fragment e(int position) {
        return QuizCNFragment.newInstance(quizzes.get(position), position);
    }

    @Nullable
    @Override
    public CharSequence a(int position) {
        return position + "";
    }

    @Override
    public int a(@NonNull Object object) {
        return -2; // POSITION_NONE
    }
}

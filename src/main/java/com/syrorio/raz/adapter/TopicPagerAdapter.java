/*
 * Creates one practice fragment per index up front and serves them through a FragmentPagerAdapter.
 * When the pager asks for an item, the answer listener goes only to the fragment at the stored
 * current position and is cleared on every other one.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 听力专题
 */

public class TopicPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<ListenerTopicPracticeFragment> fragments = new ArrayList<>();
    private int currentPosition;
    private ListenerTopicPracticeFragment.OnAnswerListener listener;
    private int count;

    public TopicPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
        fragments.clear();
        for (int i = 0; i < count; i++) {
            fragments.add(ListenerTopicPracticeFragment.newInstance(i));
        }
    }

    public void setListener(ListenerTopicPracticeFragment.OnAnswerListener listener) {
        this.listener = listener;
    }

    public List<ListenerTopicPracticeFragment> getFragments() {
        return fragments;
    }

    /**
     * Does not call the superclass, so fragments are not detached when their pages leave the
     * pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        ListenerTopicPracticeFragment fragment = fragments.get(position);
        // The listener is assigned only while getItem runs, so setCurrentPosition must be called
        // before the page is requested for it to take effect.
        if (currentPosition == position) {
            fragment.setOnAnswerListener(listener);
        } else {
            fragment.setOnAnswerListener(null);
        }
        return fragment;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;

    }

    @Override
    public int getCount() {
        return count;
    }
}

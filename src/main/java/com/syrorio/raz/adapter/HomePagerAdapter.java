/*
 * Builds one tab page per recommend type, each a new BookListFragment for that type's value, with
 * the type's name as the tab title. The page count is read from the list on every call.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrorio.raz.ui.fragment.BookListFragment;

import java.util.List;

import raz.syrorio.razcommonlib.entity.HomeInfoEntity;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so changes the caller makes to this list change getCount and the titles.
     */
    private List<HomeInfoEntity.RecommendTypeBean> recommendTypes;

    public HomePagerAdapter(FragmentManager fm, List<HomeInfoEntity.RecommendTypeBean> recommendTypes) {
        super(fm);
        this.recommendTypes = recommendTypes;
    }

    @Override
    public int getCount() {
        return recommendTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a fragment for a position. Each call creates a fresh
        // fragment.
        return BookListFragment.newInstance(recommendTypes.get(position).type);
    }

    @androidx.annotation.Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return recommendTypes.get(position).name;

    }

    @Override
    public int getItemPosition(@androidx.annotation.NonNull Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }
}

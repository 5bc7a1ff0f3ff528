package com.syrorio.raz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;

import com.syrorio.raz.ui.fragment.BookListFragment;

import java.util.List;

import raz.syrorio.razcommonlib.entity.HomeInfoEntity;

public class HomePagerAdapter extends o {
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
        return BookListFragment.newInstance(recommendTypes.get(position).type);
    }

    @android.support.annotation.g0
    @Override
    public CharSequence getPageTitle(int position) {
        return recommendTypes.get(position).name;

    }

    @Override
    public int getItemPosition(@android.support.annotation.f0 Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }
}

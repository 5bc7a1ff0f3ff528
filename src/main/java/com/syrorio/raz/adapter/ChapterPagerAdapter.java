/*
 * Gives a pager one BookRoomCHFragment per category, with the category name as the tab title. Each
 * fragment is made from the category cid and the subject, grade and version codes stored in the
 * adapter. The three-argument constructor leaves grade and version null, and they are passed on as
 * null.
 */
package com.syrorio.raz.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrorio.raz.ui.fragment.BookRoomCHFragment;

import java.util.List;

import raz.syrorio.razcommonlib.entity.CatEntityV3;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The field keeps the caller's list itself, so page count and titles follow later changes to
     * that list once the pager is told to refresh.
     */
    private List<CatEntityV3> cats;
    private String versionCode,gradeCode,subjectCode;
    public ChapterPagerAdapter(FragmentManager fm, List<CatEntityV3> cats, String subjectCode) {
        super(fm);
        this.cats = cats;
        this.subjectCode = subjectCode;
    }

    @Override
    public Fragment getItem(int position) {
        return BookRoomCHFragment.newInstance(cats.get(position).cid, subjectCode, gradeCode, versionCode);
    }

    @Override
    public int getCount() {
        return cats.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return cats.get(position).name;
    }

    public ChapterPagerAdapter(FragmentManager fm, List<CatEntityV3> cats, String subjectCode, String gradeCode, String versionCode) {
        super(fm);
        this.cats = cats;
        this.subjectCode = subjectCode;
        this.versionCode = versionCode;
        this.gradeCode = gradeCode;
    }

    /**
     * 始终返回 POSITION_NONE
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes a data-set change drop and rebuild every page, so
        // fragments always reflect the current category list and codes.
        return POSITION_NONE;
    }
}

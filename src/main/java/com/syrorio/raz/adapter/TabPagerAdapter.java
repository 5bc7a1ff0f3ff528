/*
 * Drives a ViewPager whose page objects are the root views of a fixed fragment list. A page is
 * built by adding its fragment to the FragmentManager when needed and placing its view in the
 * container; leaving a page only removes the view. As its own page-change listener, the adapter
 * tracks the selected index, calls onPause and onResume as the selection moves, and forwards every
 * page event to an optional PageListener.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.raz.customview.viewpager.NoPeriodViewPager;
import com.syrorio.raz.ui.fragment.BaseFragment;

import java.util.List;

/**
 * @Description: Tab标签页
 */
public class TabPagerAdapter extends PagerAdapter implements NoPeriodViewPager.OnPageChangeListener {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    private int currentPosition = 0;
    private PageListener pageListener;
    private String[] titles;

    public PageListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public TabPagerAdapter(FragmentManager fm, NoPeriodViewPager viewPager, List<BaseFragment> fragments){
        this(fm,viewPager,fragments,null);
    }

    public TabPagerAdapter(FragmentManager fm, NoPeriodViewPager viewPager, List<BaseFragment> fragments, String[] titles) {
        this.fragments = fragments;
        fragmentManager = fm;
        this.titles = titles;
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment stays added to the manager; only its view leaves the container, so
        // instantiateItem can put the same view back later.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if(!fragment.isAdded()){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is added without a container id and is tagged by its class's simple
            // name.
            fragmentTransaction.add(fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
            // Runs the commit synchronously so the fragment's view exists before getView is read
            // below.
            fragmentManager.executePendingTransactions();
        }

        // A view that already has a parent is not added again, and a null view is never added.
        if(fragment.getView()!=null&&fragment.getView().getParent()==null){
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(pageListener!=null){
            pageListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pauses the previously selected fragment first; for example, moving from 0 to 2 pauses
        // fragment 0, resumes fragment 2 if it is added, then stores 2.
        fragments.get(currentPosition).onPause();
        if(fragments.get(position).isAdded()){
            fragments.get(position).onResume();
        }
        currentPosition = position;
        if(pageListener!=null){
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(pageListener!=null){
            pageListener.onPageScrollStateChanged(state);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles!=null){
            // Titles are indexed by page position, so a supplied array must cover every page.
            return titles[position];
        }
        return super.getPageTitle(position);
    }

    public interface PageListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }
}

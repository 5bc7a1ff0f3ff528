/*
 * Shows a fixed list of fragments as ViewPager pages by adding each fragment to the
 * FragmentManager once and then moving only its view in and out of the pager container. The
 * adapter registers itself as the pager's page change listener and forwards each event to an
 * optional PageChangeListener. Titles come from an optional list that setTitle can edit.
 */
package com.syrorio.raz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.raz.ui.fragment.BaseFragment;

import java.util.List;

public class TabFragmentAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private FragmentManager fragmentManager;

    private ViewPager viewPager;

    private List<BaseFragment> fragments;

    private PageChangeListener pageChangeListener;

    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<BaseFragment> fragments) {
        this(fragmentManager, viewPager, fragments, null);
    }

    public TabFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<BaseFragment> fragments, List<String> titles) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.fragments = fragments;
        // Registering here means every pager event reaches this adapter, which relays it to
        // pageChangeListener once one is set.
        this.viewPager.addOnPageChangeListener(this);
        this.titles = titles;
    }

    /**
     * 页面改变监听类
     */
    public interface PageChangeListener {

        void onPageScrolled(int arg0, float arg1, int arg2);

        void onPageSelected(int arg0);

        void onPageScrollStateChanged(int arg0);
    }

    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the fragment stays added, so instantiateItem later skips the
        // transaction and reattaches the same view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果这个Fragment没有Added
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction
                    .commit();
            // Running the add immediately rather than later lets the getView calls below see the
            // fragment's view.
            fragmentManager.executePendingTransactions(); // 强制去执行
        }
        // A view that still has a parent is not added again, since ViewGroup.addView rejects a
        // child that already has one.
        if ((fragment.getView()) != null && (fragment.getView()).getParent() == null) {
            container.addView(fragment.getView());
        }

        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the fragment's view as the page key, so view identity decides
        // the match.
        return arg0 == arg1;
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    public void setTitle(int index, String title) {
        // Needs the titles list from the four-argument constructor; an index outside it is
        // ignored, and a change calls notifyDataSetChanged.
        if (index < 0 || index >= titles.size()) return;
        titles.set(index, title);
        notifyDataSetChanged();
    }
}

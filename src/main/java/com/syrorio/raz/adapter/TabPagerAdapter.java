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
        container.removeView(fragments.get(position).X0());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if(!fragment.d1()){
            FragmentTransaction fragmentTransaction = fragmentManager.a();
            fragmentTransaction.a(fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.b();
            fragmentManager.b();
        }

        if(fragment.X0()!=null&&fragment.X0().getParent()==null){
            container.addView(fragment.X0());
        }
        return fragment.X0();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(pageListener!=null){
            pageListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        fragments.get(currentPosition).u1();
        if(fragments.get(position).d1()){
            fragments.get(position).v1();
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

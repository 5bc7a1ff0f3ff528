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
        this.viewPager.a(this);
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
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).X0());
    }

    @Override
    public int a() {
        return fragments.size();
    }

    /**
     * 初始化position位置的界面
     */
    @Override
    public Object a(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.d1()) { // 如果这个Fragment没有Added
            FragmentTransaction transaction = fragmentManager.a();
            transaction.a(fragment, fragment.getClass().getSimpleName());
            transaction
                    .b();
            fragmentManager.b(); // 强制去执行
        }
        if ((fragment.X0()) != null && (fragment.X0()).getParent() == null) {
            container.addView(fragment.X0());
        }

        return fragment.X0();
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void b(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    @Override
    public void c(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public CharSequence a(int position) {
        if (titles != null) {
            return titles.get(position);
        }
        return super.a(position);
    }

    public void setTitle(int index, String title) {
        if (index < 0 || index >= titles.size()) return;
        titles.set(index, title);
        b();
    }
}

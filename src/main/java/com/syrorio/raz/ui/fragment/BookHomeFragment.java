/*
 * Hosts the book-home tabs: a ViewPager of child fragments (here only the English home) with a
 * MagicIndicator title bar whose labels come from R.array.book_tab_title. Selecting page 0, either
 * by tapping its title or by paging to it, sets subjectId to "3" and reports a tracking event. The
 * search icon opens SearchActivity with the current subjectId. The injected CoursePresenter is
 * detached in onDestroyView.
 */
package com.syrorio.raz.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.adapter.TabFragmentAdapter;
import com.syrorio.raz.presenter.CoursePresenter;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BookHomeFragment extends BaseLRecycleViewFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.pageTab)
    MagicIndicator pageTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @Inject
    CoursePresenter presenter;
    @Inject
    EventTracker eventTracker;

    private List<BaseFragment> fragments;
    /**
     * Only "3" is ever assigned; it is passed to the search screen and to its tracking event.
     */
    private String subjectId = "3";//默认英语

    public static BookHomeFragment newInstance() {
        BookHomeFragment instance = new BookHomeFragment();
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book_home;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();

        fragments.add(BookHomeENFragment.newInstance());

        // Titles are looked up by tab index, so the array needs at least fragments.size() entries
        // or getTitleView throws.
        final String[] titles = getResources().getStringArray(R.array.book_tab_title);

        TabFragmentAdapter tabFragmentPagerAdapter = new TabFragmentAdapter(getChildFragmentManager(),
                viewPager,
                fragments, Arrays.asList(titles));

        viewPager.setAdapter(tabFragmentPagerAdapter);
        // Keeps up to three pages on each side of the current one alive; with a single page this
        // has no effect.
        viewPager.setOffscreenPageLimit(3);


        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(titles[index]);
                scaleTransitionPagerTitleView.setTextSize(25);
                scaleTransitionPagerTitleView.setGravity(Gravity.BOTTOM);
                scaleTransitionPagerTitleView.setNormalColor(Color.BLACK);
                scaleTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // onPageSelected reports the same event when the page actually changes, so a tap
                // that switches to page 0 reports it through both paths.
                scaleTransitionPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    if (index == 0) {
                        subjectId = "3";
                        eventTracker.report(hostActivity,"英语读本馆");
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles.
                return null;
            }
        });
        pageTab.setNavigator(commonNavigator);
        // Links the indicator to the pager so the title bar follows swipes and page changes.
        ViewPagerHelper.bind(pageTab, viewPager);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            subjectId = "3";
            eventTracker.report(hostActivity,"英语读本馆");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.ivSearch)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                // Passes null as the second argument and the current subject id as the third.
                SearchActivity.start(hostActivity, null, subjectId);
                eventTracker.reportKeyValue(hostActivity,"绘本馆点击搜索", "科目", subjectId + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}

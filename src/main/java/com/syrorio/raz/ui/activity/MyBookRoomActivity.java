/*
 * Shows a two-page screen whose pages hold a BookShelfFragment and a DownloadTaskFragment, and the
 * pages are switched by a pair of radio buttons. initView builds the fragment list and hands it to
 * a TabPagerAdapter. It then registers the radio group listener before checking the first button,
 * so the first page is selected through onCheckedChanged. The back image closes the activity.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.ViewPagerNoScroll;
import com.syrorio.raz.adapter.TabPagerAdapter;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.BookShelfFragment;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBookRoomActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TabPagerAdapter.PageListener {


    public static void start(Context c) {
        Intent i = new Intent(c, MyBookRoomActivity.class);
        c.startActivity(i);
    }

    @BindView(R.id.rgCourse)
    RadioGroup rgCourseFm;
    @BindView(R.id.viewPager)
    ViewPagerNoScroll viewPager;
    @BindView(R.id.rbUnfinished)
    RadioButton rbUnfinished;
    @BindView(R.id.rbFinished)
    RadioButton rbFinished;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Order matters here: position 0 is the shelf page and position 1 the download page, matching
     * the indexes used in onCheckedChanged.
     */
    private List<BaseFragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.frag_main_task;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        fragments.add(BookShelfFragment.newInstance());
        fragments.add(DownloadTaskFragment.newInstance());

        TabPagerAdapter taskAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        taskAdapter.setPageListener(this);
        viewPager.setAdapter(taskAdapter);
        // The listener must be set before the check call below; otherwise checking rbUnfinished
        // would not move the pager to page 0.
        rgCourseFm.setOnCheckedChangeListener(this);
        rgCourseFm.check(R.id.rbUnfinished);
        // These labels replace whatever text the layout gives the two buttons.
        rbUnfinished.setText("我的书架");
        rbFinished.setText("本地下载");
        imgBack.setVisibility(View.VISIBLE);
        setStatusBarColor(getResources().getColor(R.color.color_25A8A6));
    }



    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a page index without a smooth-scroll animation; any other id
        // leaves the page unchanged.
        switch (checkedId) {
            case R.id.rbUnfinished:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rbFinished:
                viewPager.setCurrentItem(1, false);
                break;
        }

    }

    @OnClick(R.id.imgBack)
    void click() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The page callbacks are required by TabPagerAdapter.PageListener and do nothing, so page
     * changes never update which radio button is checked.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

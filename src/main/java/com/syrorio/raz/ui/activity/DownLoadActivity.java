/*
 * Shows the user's downloads as two fixed tabs in a pager: finished books, and a task list of
 * unfinished downloads whose count appears in the second tab's title. After injection, initData
 * builds both fragments, computes the titles from the download launcher and the local store, and
 * links the adapter, pager and tab strip. The event presenter calls back through showPageEmpty,
 * which recounts unfinished downloads and refreshes that title.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.NoScrollViewPager;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.TabFragmentAdapter;
import com.syrorio.raz.presenter.EventPresenter;
import com.syrorio.raz.view.EmptyStateView;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.BookShelfFragment;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;
import com.syrorio.raz.util.download.DownloadLauncher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownLoadActivity extends BaseActivity implements EmptyStateView, TabFragmentAdapter.PageChangeListener {
    @Inject
    EventPresenter presenter;
    @Inject
    LocalStore downloadRepository;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    TabFragmentAdapter tabAdapter;
    @BindView(R.id.tvTitleTitle)
    TextView textTitle;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    /**
     * Index 0 is the finished tab and index 1 the downloading tab; showPageEmpty rewrites index 1
     * by position, so the order must match fragmentList.
     */
    List<String> tabTitles;

    @Override
    public int getLayoutResId() {
        return R.layout.act_download;
    }

    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        // The count is read once here and changes on screen only when showPageEmpty runs again.
        int taskSize = DownloadLauncher.getInstance().getUnfinishedDownloads(downloadRepository).size();
        tabTitles.add("已下载");
        // With 3 unfinished tasks the title reads 下载中(3).
        tabTitles.add("下载中(" + taskSize + ")");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DownLoadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Injection fills presenter and downloadRepository, both of which initData dereferences,
        // so it must run before initData.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Attached here and detached in onDestroy, so the presenter stops calling this view once
        // the activity is destroyed.
        presenter.attachView(this);
        textTitle.setText("我的下载");
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(BookShelfFragment.newInstance());
        fragmentList.add(DownloadTaskFragment.newInstance());
        initTabTitles();
        tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), viewPager, fragmentList, tabTitles);
        tabAdapter.setPageChangeListener(this);
        viewPager.setAdapter(tabAdapter);
        // Turns on the pager's no-scroll mode, leaving the tab strip as the way to switch pages.
        viewPager.setNoScroll(true);
        tabs.setViewPager(viewPager);
    }

    @Override
    public void showPageEmpty() {
        int taskSize = DownloadLauncher.getInstance().getUnfinishedDownloads(downloadRepository).size();
        // The adapter is notified first and the tab strip after it, so the strip redraws with the
        // new label.
        tabAdapter.setTitle(1, "下载中(" + taskSize + ")");
        tabAdapter.notifyDataSetChanged();
        tabs.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the highlighted tab in step with the selected page.
        tabs.setCurrentTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

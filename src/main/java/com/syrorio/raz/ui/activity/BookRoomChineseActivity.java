/*
 * Shows one tab per picture-book category, either for a theme or for a recommended booklist.
 * initData reads the start extras, fixes tid and the title, and asks the presenter for categories.
 * showCatV3 then builds one fragment per category, all sharing tid and fromPage, and puts them in
 * a ViewPager linked to the tab strip. Tab changes report the chosen category's name to the event
 * tracker.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.TabFragmentAdapter;
import com.syrorio.raz.presenter.CatListPresenter;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.BookRoomCHFragment;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.view.CatV3View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookCHEntity;
import raz.syrorio.razcommonlib.entity.CatEntityV3;

/**
 * 语文绘本馆：一个主题（或首页推荐的书单）下按分类分页显示读本
 */
public class BookRoomChineseActivity extends BaseActivity implements CatV3View, TabFragmentAdapter.PageChangeListener {

    @Inject
    CatListPresenter presenter;
    @Inject
    UserPrefs prefs;
    @Inject
    EventTracker eventTracker;

    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The theme id, or the booklist id as text when started with a booklist; it is passed
     * unchanged to every category fragment.
     */
    private String tid;
    private String name;
    /**
     * Null when started by the theme overload, since only the booklist overload puts this extra.
     */
    private String fromPage;
    /**
     * Kept in the same order as the fragments, so a page index maps straight to its tab title.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * 主题分类
     */
    public static void start(Context context, String tid, String name) {
        // Puts no fromPage extra, so initData reads fromPage as null.
        context.startActivity(new Intent(context, BookRoomChineseActivity.class)
                .putExtra("tid", tid)
                .putExtra("name", name));
    }

    /**
     * 首页推荐的书单
     */
    public static void start(Context context, String fromPage, BookCHEntity.BooklistBean booklist) {
        // initData checks for booklist first, so when it is present it takes precedence over any
        // tid extra.
        context.startActivity(new Intent(context, BookRoomChineseActivity.class)
                .putExtra("fromPage", fromPage)
                .putExtra("booklist", booklist));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_book_room_chinese;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        fromPage = getIntent().getStringExtra("fromPage");
        // A missing extra gives null and sends control to the theme branch.
        BookCHEntity.BooklistBean booklist = getIntent().getParcelableExtra("booklist");
        if (booklist != null) {
            // 书单：按书单的学段取绘本分类，读本按书单 id 查询
            tid = String.valueOf(booklist.id);
            name = booklist.main_title;
            presenter.loadCatList(true, booklist.school_level);
        } else {
            tid = getIntent().getStringExtra("tid");
            name = getIntent().getStringExtra("name");
            // Theme pages pass false and school level 0.
            presenter.loadCatList(false, 0);
        }
        setToolbarTitle(name);
    }

    @Override
    public void showCatV3(List<CatEntityV3> catEntityV3List) {
        List<BaseFragment> fragments = new ArrayList<>();
        // Cleared so that a repeated result does not leave old titles ahead of the new fragments.
        tabTitles.clear();
        for (CatEntityV3 cat : catEntityV3List) {
            fragments.add(BookRoomCHFragment.newInstance(cat.cid, tid, cat.name, fromPage));
            tabTitles.add(cat.name);
        }
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), viewPager, fragments, tabTitles);
        tabAdapter.setPageChangeListener(this);
        viewPager.setAdapter(tabAdapter);
        // Keeps every category page alive at once instead of only one neighbour on each side, so
        // swiping back does not rebuild a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabs.setViewPager(viewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Looks up the name by position in tabTitles, which matches the adapter's page order.
        eventTracker.reportCategory(context, "语文绘本馆--点击分类", tabTitles.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so that late category results are not delivered to this
        // page.
        presenter.detachView();
        super.onDestroy();
    }
}

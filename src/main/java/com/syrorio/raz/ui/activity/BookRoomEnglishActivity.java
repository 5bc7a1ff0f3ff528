/*
 * Lists English graded readers in a three-column grid, filtered by a level tab strip and a subject
 * tab strip. The presenter fills both strips through showLevelV3 and showSubjectV3. Selecting a
 * tab sets levelId or subjectId and restarts paging through refreshBooks. showBookList then either
 * replaces or appends the results and advances page. Pull-to-refresh and load-more reuse the same
 * filters, and all of these paths share levels, subjects, levelId, subjectId and page.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.BookRoomAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.BookSearchPresenter;
import com.syrorio.raz.view.LevelV3View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.LevelEntityV3;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

/**
 * 英语绘本馆：分级阅读，按级别和主题筛选读本
 */
public class BookRoomEnglishActivity extends BaseTitleRecycleActivity implements LevelV3View, OnRefreshListener,
        OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    BookSearchPresenter presenter;

    @BindView(R.id.tlLevel)
    TabLayout tlLevel;
    @BindView(R.id.tlSubject)
    TabLayout tlSubject;

    private BookRoomAdapter bookAdapter;
    private TextView countTextView;
    /**
     * Matches tlLevel's tabs index for index.
     */
    private List<LevelEntityV3> levels = new ArrayList<>();
    /**
     * Offset by one from tlSubject's tabs, because the first tab is the all-subjects tab.
     */
    private List<SubjectEntity> subjects = new ArrayList<>();
    /**
     * The cid of the selected level; it stays 0 until the first level tab is selected.
     */
    private int levelId;
    /**
     * An empty string means no subject filter and is what the first tab sets.
     */
    private String subjectId = "";
    /**
     * The page the next search asks for; showBookList advances it after each result.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookRoomEnglishActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_book_room_english;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        setToolbarTitle("分级阅读");

        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("暂无读本");
        listHelper.setEmptyClickListener(v -> refreshBooks());
        // With no levels yet, books cannot be searched, so the tab data is requested again;
        // otherwise page one is reloaded.
        listHelper.setErrorClickListener(v -> {
            if (levels.isEmpty()) {
                presenter.loadHotWords();
            } else {
                refreshBooks();
            }
        });

        bookAdapter = new BookRoomAdapter(context);
        bookAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(bookAdapter);
        // The header holds the total-count label and scrolls with the grid.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_book_room_item_header, null, false);
        countTextView = headerView.findViewById(R.id.tvBookCount);
        lRecyclerViewAdapter.addHeaderView(headerView);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);

        tlLevel.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a level always restarts from page one with the current subject.
                levelId = levels.get(tab.getPosition()).cid;
                refreshBooks();
            }
        });
        tlSubject.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 第一项为“全部”
                int position = tab.getPosition();
                // Example: position 0 gives "", meaning all subjects, and position 3 gives the id
                // of subjects.get(2).
                String selectedId = position == 0 ? "" : String.valueOf(subjects.get(position - 1).id);
                // Only a changed subject triggers a reload, so the first selection made by
                // showSubjectV3, with subjectId already empty, does nothing.
                if (!selectedId.equals(subjectId)) {
                    subjectId = selectedId;
                    refreshBooks();
                }
            }
        });

        presenter.loadRecommend();
        presenter.loadHotWords();
    }

    private void refreshBooks() {
        // There is nothing to search until levels have arrived and a level tab has set levelId.
        if (levels.isEmpty()) {
            return;
        }
        page = 1;
        // Re-enables load-more in case an earlier final page switched it off.
        lRecyclerView.setNoMore(false);
        // This search passes true, while pull-to-refresh and load-more pass false.
        presenter.searchBooks(levelId, subjectId, page, true);
    }

    @Override
    public void showLevelV3(List<LevelEntityV3> levelEntityV3List) {
        levels.clear();
        levels.addAll(levelEntityV3List);
        tlLevel.removeAllTabs();
        for (LevelEntityV3 level : levels) {
            // Tabs are added unselected, so the explicit select below is the one that fires the
            // listener.
            tlLevel.addTab(tlLevel.newTab().setText(level.name), false);
        }
        // 选中第一个级别并加载它的读本
        tlLevel.getTabAt(0).select();
    }

    @Override
    public void showSubjectV3(List<SubjectEntity> subjectV3List) {
        subjects.clear();
        subjects.addAll(subjectV3List);
        tlSubject.removeAllTabs();
        tlSubject.addTab(tlSubject.newTab().setText("全部"), false);
        for (SubjectEntity subject : subjects) {
            tlSubject.addTab(tlSubject.newTab().setText(subject.name), false);
        }
        // Selecting the all-subjects tab fires the subject listener, but it reloads only if a
        // different subject was chosen before.
        tlSubject.getTabAt(0).select();
    }

    @Override
    public void showBookList(int total, List<BookBean> bList) {
        // page 1 means the result answers a fresh search or a refresh, so the list and the total
        // are replaced; any later page is appended.
        if (page == 1) {
            bookAdapter.setItems(bList);
            countTextView.setText(TextUtils.concat("读本（", String.valueOf(total), "）"));
        } else {
            bookAdapter.appendItems(bList);
        }
        showLoadMore();
        // Example: after the first result arrives, page becomes 2, so the next onLoadMore asks for
        // page 2 and then 3.
        page++;
    }

    @Override
    public void onRefresh() {
        // Restarts at page one with the current level and subject filters.
        page = 1;
        presenter.searchBooks(levelId, subjectId, page, false);
    }

    @Override
    public void onLoadMore() {
        // Requests the page that showBookList advanced to last time.
        presenter.searchBooks(levelId, subjectId, page, false);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Subtracts 2 from the clicked position before indexing the book adapter; for example,
        // position 2 opens the first book.
        BookBean book = bookAdapter.getItem(position - 2);
        // is_locked 0 opens the detail page with source "bookstore"; any other value shows the
        // lock dialog.
        if (book.is_locked == 0) {
            BookDetailActivity.start(context, book.bid, "bookstore");
        } else {
            DialogFactory.showLockDialog(context);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Fills in the callbacks the tab listeners don't use, so each one implements only
     * onTabSelected; reselecting the current tab does nothing.
     */
    private abstract static class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}

/*
 * Shows books in progress as a paged list, preparing per-row download and audio state for
 * MyBooksLearningAdapter before each page is shown. ReadBookPresenter loads pages for subjectType
 * using pageIndex and hands them to showSummaryTasks. That method replaces or extends both the
 * adapter and a matching loadedTasks list that clicks use. A DoneEvent from RxBus only sets
 * needsReload, and the reload from page 1 happens on the next onResume.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.BaseViewHolder;
import com.syrorio.raz.adapter.MyBooksLearningAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.ReadBookPresenter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.DoneEvent;
import com.syrorio.raz.view.BookSummaryView;

import app.util.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/**
 * 正在学习
 * */

public class MyBooksLearningFragment extends BaseLRecycleViewFragment implements BookSummaryView,
        OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rlRecycleViewContent)
    LinearLayout llRecycleViewContent;

    MyBooksLearningAdapter adapter;

    @Inject
    ReadBookPresenter presenter;
    @Inject
    UserPrefs userPrefs;
    @Inject
    com.syrorio.raz.util.download.CacheManager eventBus;
    @Inject
    LocalStore downloadDao;
    @Inject
    EventTracker audioCache;

    private CompositeDisposable disposables;

    /**
     * Handed to the adapter constructor and not changed in this class; requests use pageIndex
     * instead.
     */
    private int pageNum = 1;

    /**
     * 1-based page for requests. onLoadMore raises it before loading, and every restart sets it to
     * 1.
     */
    int pageIndex = 1;

    /**
     * Set by any DoneEvent and cleared once onResume has reloaded.
     */
    private boolean needsReload = false;

    /**
     * Same tasks as the adapter rows, in the same order, so onItemClick can index them.
     */
    private List<TaskEntity> loadedTasks = new ArrayList<>();
    private int subjectType = 3;

    public static MyBooksLearningFragment newInstance() {
        MyBooksLearningFragment myBooksLearningFragment = new MyBooksLearningFragment();
        return myBooksLearningFragment;
    }

    /**
     * 加载正在学习页数据
     *
     * @param showLoading
     */
    private void loadBooks(boolean showLoading) {
        // 1 表示正在学习
        presenter.loadPages(1, subjectType, pageIndex, showLoading);
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
        pageIndex = 1;
        loadBooks(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        // The presenter is attached before the loadBooks call at the end of this method.
        presenter.attachView(this);

        lRecyclerView.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_f8f8f8));

        loadMoreHelper = new StatusViewController(hostActivity, llRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("暂无读本");
        // Both the error and the empty state retry from page 1 with the loading state shown.
        loadMoreHelper.setErrorClickListener(v -> {
            pageIndex = 1;
            loadBooks(true);
        });

        loadMoreHelper.setEmptyClickListener(v -> {
            pageIndex = 1;
            loadBooks(true);
        });

        PaintDrawable paintDrawable = new PaintDrawable(Color.TRANSPARENT);
        paintDrawable.setIntrinsicWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        paintDrawable.setIntrinsicHeight(DisplayUtils.dpToPx(10.0F));
        lRecyclerView.addItemDecoration(
                new DividerItemDecoration(LinearLayoutManager.VERTICAL, paintDrawable));

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));

        // The adapter starts empty and is built from the injected prefs, cache manager, store and
        // tracker. The list uses it through the LRecyclerViewAdapter wrapper.
        adapter = new MyBooksLearningAdapter(this, new ArrayList<>(),
                userPrefs, eventBus, pageNum, downloadDao, audioCache);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

        // Any container from an earlier initView is disposed first, so a repeat call does not
        // leave a second DoneEvent subscription running.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        subscribeRefresh();

        pageIndex = 1;
        loadBooks(true);
    }

    /**
     * The subscription does no loading itself; it only marks the list stale so onResume reloads
     * it.
     */
    public void subscribeRefresh() {
        disposables.add(RxBus.getInstance().toObservable(DoneEvent.class)
                .subscribe(o -> {
                    needsReload = true;
                }));
    }

    @Override
    public void showSummaryTasks(List<TaskEntity> taskList) {
        // For each unfinished download, the first task in this page with the same bid is mapped to
        // its index within this page. For example, bids 10, 20 and 30 with downloads for 20 and 99
        // give {20: 1}.
        final SparseIntArray positionMap = new SparseIntArray();
        for (DownloadEntity download : downloadDao.getUnfinishedDownloads()) {
            for (TaskEntity task : taskList) {
                if (task.book_detail.bid == download.bid.intValue()) {
                    positionMap.put(task.book_detail.bid,
                            taskList.indexOf(task));
                    break;
                }
            }
        }

        final List<Boolean> finishedFlag = new ArrayList<>();
        for (TaskEntity task : taskList) {
            // Splits voice_paths on commas into the task's mp3 list. Each task then gets one flag,
            // in task order, telling whether that audio is ready under the adapter's key for the
            // book.
            if (task.score_detail != null && task.score_detail.voice_paths != null) {
                task.setArrMp3(task.score_detail.voice_paths.split(","));
            }
            String bookTag = adapter.buildBookKey(task.book_detail);
            boolean isFinished = FileUtils.isBookAudioReady(task.getArrMp3(), bookTag, false);
            finishedFlag.add(isFinished);
        }

        // Page 1 clears loadedTasks and resets the adapter's map, flags and rows, while later
        // pages merge and append. In both cases loadedTasks is extended and the wrapper is redrawn
        // afterward.
        if (pageIndex == 1) {
            loadedTasks.clear();
            adapter.resetPositionMap(positionMap);
            adapter.resetChecked(finishedFlag);
            adapter.setItems(taskList);
        } else {
            adapter.copyPositionMap(positionMap);
            adapter.addChecked(finishedFlag);
            adapter.appendItems(taskList);
        }

        loadedTasks.addAll(taskList);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSummaryEmpty() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so the first load-more asks for page 2.
        pageIndex++;
        loadBooks(false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadBooks(false);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the subscriptions end; the null check covers a destroy
        // without initView.
        presenter.detachView();
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending DoneEvent reloads from page 1 with the loading state shown and then clears the
        // flag. Without an event, resuming requests nothing.
        if (needsReload) {
            pageIndex = 1;
            loadBooks(true);
            needsReload = false;
        }
    }

    /**
     * Returns the holder at an adapter position, or null when none is laid out there.
     */
    public BaseViewHolder getViewHolder(int position) {
        return (BaseViewHolder) lRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) lRecyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        return position >= firstVisible && position <= lastVisible;
    }

    @Override
    public void showBookSummary(BookDetailEntity bookDetail) {
        pageIndex = 1;
        loadBooks(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Click positions are one above the loadedTasks index, so position 1 is the first task.
        BookDetailEntity bookDetail = loadedTasks.get(position - 1).book_detail;

        // Locked books open no screen: subject 3 gives the expired dialog and others give the lock
        // dialog. Unlocked books open BookDetailActivity for subject 3 and
        // BookDetailChineseActivity for subject 1, and show a toast for anything else.
        if (bookDetail.is_locked != 0) {
            if("3".equals(bookDetail.subject + "")){
                DialogFactory.showExpiredDialog(hostActivity);
            }else{
                DialogFactory.showLockDialog(hostActivity);
            }

        } else {
            //subject == "3" 表示英语
            if("3".equals(String.valueOf(bookDetail.subject))){
                BookDetailActivity.start(hostActivity, bookDetail.bid, "bookstore");
            }else if ("1".equals(String.valueOf(bookDetail.subject))){
                BookDetailChineseActivity.newIntentBuilder(hostActivity, bookDetail.bid, "bookstore").start();
            }else {
                showToast("服务的返回subject类型错误");
            }

        }
    }

    @Override
    public void hideSummary() {
        onRefresh();
    }

}

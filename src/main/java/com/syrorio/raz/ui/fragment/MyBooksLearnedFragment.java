/*
 * Shows books already studied as a paged list, preparing per-row download and audio state before
 * rows reach TaskFinishAdapter2. ReadBookPresenter loads pages for the chosen subjectType and
 * delivers them to showSummaryTasks. That method maps unfinished downloads to row indexes, checks
 * whether each book's audio is ready, and then replaces or extends the adapter. loadedTasks keeps
 * the same tasks in the same order so clicks can find the tapped book. pageNum moves forward after
 * each delivered page, so between deliveries it names the next page to request.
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
import com.syrorio.raz.adapter.TaskFinishAdapter2;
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
import com.syrorio.raz.view.BookSummaryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/**
 * 我的学过
 * */

public class MyBooksLearnedFragment extends BaseLRecycleViewFragment
                implements BookSummaryView, OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    ReadBookPresenter presenter;

    @BindView(R.id.rlRecycleViewContent)
    LinearLayout llRecycleViewContent;

    /**
     * Page to request next. It is reset to 1 to restart and moves forward only in
     * showSummaryTasks.
     */
    private int pageNum = 1;

    private TaskFinishAdapter2 learnedAdapter;

    @Inject
    UserPrefs userPrefs;
    @Inject
    com.syrorio.raz.util.download.CacheManager eventBus;
    @Inject
    LocalStore downloadDao;
    @Inject
    EventTracker audioCache;

    /**
     * Mirror of the adapter rows in display order. It is cleared on page 1 and extended on every
     * delivered page, and onItemClick indexes into it.
     */
    private List<TaskEntity> loadedTasks = new ArrayList<>();
    private int subjectType = 3;

    public static MyBooksLearnedFragment newInstance() {
        MyBooksLearnedFragment myBooksLearnedFragment = new MyBooksLearnedFragment();
        return myBooksLearnedFragment;
    }

    /**
     * 加载已学习页数据
     *
     * @param showLoading
     */
    private void loadBooks(boolean showLoading) {
        // 2 表示已学习
        presenter.loadPages(2, subjectType, pageNum, showLoading);
    }

    //设置当前是英语 还 是 国学
    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
        pageNum = 1;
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
        presenter.attachView(this);

        lRecyclerView.setBackgroundColor(Color.parseColor("#f8f8f8"));

        loadMoreHelper = new StatusViewController(hostActivity, llRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("暂无读本");
        loadMoreHelper.setErrorClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });

        loadMoreHelper.setEmptyClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });

        PaintDrawable paintDrawable = new PaintDrawable(Color.TRANSPARENT);
        paintDrawable.setIntrinsicWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        paintDrawable.setIntrinsicHeight(DisplayUtils.dpToPx(10.0F));
        lRecyclerView.addItemDecoration(
                new DividerItemDecoration(LinearLayoutManager.VERTICAL, paintDrawable));


        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));

        // The adapter is built from the injected prefs, cache manager, store and tracker, and the
        // list uses it through the LRecyclerViewAdapter wrapper.
        learnedAdapter = new TaskFinishAdapter2(this, userPrefs, eventBus, downloadDao, audioCache);
        lRecyclerAdapter = new LRecyclerViewAdapter(learnedAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);

        loadBooks(true);
        learnedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showBookSummary(BookDetailEntity bookDetail) {
        pageNum = 1;
        loadBooks(false);
    }

    /**
     * Runs once per delivered page. The position map, finished flags and tasks are built for that
     * page alone, then reset into the adapter or merged with it.
     */
    @Override
    public void showSummaryTasks(List<TaskEntity> taskList) {
        final SparseIntArray positionMap = new SparseIntArray();
        // For each unfinished download, the first task in this page with the same bid is mapped to
        // its index within this page. For example, bids 10, 20 and 30 with unfinished downloads
        // for 30 and 99 give the map {30: 2}, and 99 is left out.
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
            // voice_paths is split on commas into the task's mp3 list. Without score_detail or
            // voice_paths, setArrMp3 is not called for that task.
            if (task.score_detail != null && task.score_detail.voice_paths != null) {
                task.setArrMp3(task.score_detail.voice_paths.split(","));
            }
            String bookTag = learnedAdapter.getBookTag(task.book_detail);
            // One flag per task, in task order, telling whether the book's audio is ready under
            // the tag the adapter builds for it.
            boolean isFinished = FileUtils.isBookAudioReady(task.getArrMp3(), bookTag, false);
            finishedFlag.add(isFinished);
        }

        // Page 1 clears the mirror and replaces the adapter's map, flags and rows. Later pages
        // merge and append, so flags stay aligned with rows.
        if (pageNum == 1) {
            loadedTasks.clear();
            learnedAdapter.setPositionByBookId(positionMap);
            learnedAdapter.setFinishedFlags(finishedFlag);
            learnedAdapter.setItems(taskList);
        } else {
            learnedAdapter.mergePositionByBookId(positionMap);
            learnedAdapter.addFinishedFlags(finishedFlag);
            learnedAdapter.appendItems(taskList);
        }

        // Because the counter advances here and not in onLoadMore, the next scroll asks for the
        // page after the one just shown.
        pageNum++;
        loadedTasks.addAll(taskList);
    }

    @Override
    public void hideSummary() {
        onRefresh();
    }

    @Override
    public void showSummaryEmpty() {
        if (learnedAdapter != null) {
            learnedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        loadBooks(false);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadBooks(false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Returns the holder for an adapter position, or null when RecyclerView has none laid out
     * there.
     */
    public BaseViewHolder getViewHolder(int position) {
        return (BaseViewHolder) lRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * True when position lies between the first and last visible positions, with both ends
     * included.
     */
    public boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) lRecyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        return position >= firstVisible && position <= lastVisible;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Click positions are one higher than the loadedTasks index, so position 1 picks the first
        // task.
        BookDetailEntity bookDetail = loadedTasks.get(position - 1).book_detail;

        // Locked books open no detail screen: subject 3 shows the expired dialog and others show
        // the lock dialog. Unlocked books open BookDetailActivity for subject 3 and
        // BookDetailChineseActivity for subject 1; any other subject only shows a toast.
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
}

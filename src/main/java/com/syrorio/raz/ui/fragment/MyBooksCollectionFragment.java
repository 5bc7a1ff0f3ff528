/*
 * Shows the user's saved books as a paged, pull-to-refresh list and drops rows when collection
 * events arrive. Pages are requested through BookListPresenter with bookType and the 1-based
 * pageNum, and come back through showTasks, which turns each task into a learned or learning row.
 * A CollectionEvent from RxBus either removes a row locally or asks the presenter to drop the
 * favorite. initView has to run before any callback, since it attaches the presenter and builds
 * the adapter, wrapper and subscription container the other methods use.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.MultipleItemAdapter;
import com.syrorio.raz.adapter.SubjectLearnAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.presenter.BookListPresenter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.bean.SubjectLearnItem;
import com.syrorio.raz.util.event.CollectionEvent;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.view.BookTaskView;

import app.util.RxBus;
import app.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/**
 * 我的收藏
 * */

public class MyBooksCollectionFragment extends BaseLRecycleViewFragment
        implements BookTaskView, OnLoadMoreListener, OnRefreshListener, MultipleItemAdapter.OnItemClickListener {

    @BindView(R.id.rlRecycleViewContent)
    LinearLayout llRecycleViewContent;

    @Inject
    BookListPresenter presenter;

    /**
     * 1-based page to request. Every path that restarts the list sets it back to 1, and showTasks
     * uses 1 to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Book category sent with each request; it starts at 3 and changes only through setBookType.
     */
    private int bookType = 3;

    private SubjectLearnAdapter taskAdapter;

    private CompositeDisposable disposables;

    public static MyBooksCollectionFragment newInstance() {
        return new MyBooksCollectionFragment();
    }

    /**
     * Every request in this class goes through here, so bookType and pageNum are always sent
     * together; showLoading is passed on unchanged.
     */
    private void loadBooks(boolean showLoading) {
        presenter.loadBooks(bookType, pageNum, showLoading);
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }

    @Override
    public void initView() {
        // The presenter is attached before the loadBooks call at the end of this method, so
        // results have a view to go to.
        presenter.attachView(this);
        lRecyclerView.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_f8f8f8));
        loadMoreHelper = new StatusViewController(hostActivity, llRecycleViewContent, lRecyclerView, -1);
        loadMoreHelper.setEmptyMessage("暂无读本");
        // Both the error and the empty state retry from page 1 with the loading state shown.
        loadMoreHelper.setErrorClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });

        loadMoreHelper.setEmptyClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        lRecyclerView.setLayoutManager(layoutManager);
        // A transparent drawable 10dp high turns the divider into plain vertical spacing between
        // rows.
        PaintDrawable paintDrawable = new PaintDrawable(Color.TRANSPARENT);
        paintDrawable.setIntrinsicWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        paintDrawable.setIntrinsicHeight(DisplayUtils.dpToPx(10.0F));
        lRecyclerView.addItemDecoration(
                new DividerItemDecoration(LinearLayoutManager.VERTICAL, paintDrawable));

        taskAdapter = new SubjectLearnAdapter(hostActivity);
        taskAdapter.setOnItemClickListener(this);
        // The list uses the LRecyclerViewAdapter wrapper, so showTasks notifies the wrapper after
        // changing the inner adapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(taskAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setAdapter(lRecyclerAdapter);

        // Must exist before subscribeRefresh adds to it.
        disposables = new CompositeDisposable();
        subscribeRefresh();
        loadBooks(true);
    }

    /**
     * Listens for CollectionEvent for the life of the fragment. An event whose status is not -1
     * and whose id is null or empty removes the row at its position locally and sets status to -1.
     * When the last row is gone, loading more stops. Any other event, including one already marked
     * -1, goes to presenter.removeFavorite with its id and position.
     */
    public void subscribeRefresh() {
        disposables.add(RxBus.getInstance().toObservable(CollectionEvent.class)
                .subscribe(t -> {
                    if (t.status != -1 && TextUtils.isEmpty(t.id)) {
                        t.status = -1;

                        dismissLoading();

                        taskAdapter.removeItem(t.position);
                        taskAdapter.notifyDataSetChanged();

                        if(taskAdapter.getItems().size() == 0){
                            stopLoadingMore();
                        }

                    } else {
                        presenter.removeFavorite(t.id, t.position);
                    }
                }));
    }

    /**
     * Builds one row per task in received order, then replaces the list on page 1 and appends on
     * later pages.
     */
    @Override
    public void showTasks(List<TaskEntity> taskList) {
        int total = taskList.size();
        final List<SubjectLearnItem> items = new ArrayList<>();

        for (int i = 0; i < total; i++) {
            // A task counts as learned when score_detail exists and its progress parses to 70 or
            // more. Progress "85" gives a learned row, while "69" or a missing score_detail gives
            // a learning row.
            if (taskList.get(i).score_detail != null && StringUtils.parseInt0(taskList.get(i).score_detail.progress) >= 70) {
                items.add(new SubjectLearnItem(SubjectLearnItem.SUBJECT_LEARNED, taskList.get(i)));
            } else {
                items.add(new SubjectLearnItem(SubjectLearnItem.SUBJECT_LEARNING, taskList.get(i)));
            }
        }
        if (pageNum == 1) {
            taskAdapter.setItems(items);
        } else {
            taskAdapter.appendItems(items);
        }
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTaskEmpty() {
        onRefresh();
    }

    @Override
    public void showTaskError() {
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so the first load-more asks for page 2.
        pageNum++;
        loadBooks(false);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadBooks(false);
    }

    public void setBookType(int bookType){
        this.bookType = bookType;
        pageNum = 1;
        loadBooks(true);
    }

    @Override
    public void onDestroy() {
        // The event subscription ends before the presenter is detached; the null check covers a
        // fragment destroyed before initView ran.
        if (disposables != null) {
            disposables.dispose();
        }
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * A delivered book detail reloads the list from page 1 without the loading state.
     */
    @Override
    public void showDetail(BookDetailEntity bookDetail) {
        pageNum = 1;
        loadBooks(false);
    }

    @Override
    public void hideDetail() {
        showLoading2();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is one higher than the item index, so position 1 opens the first
        // item.
        TaskEntity taskModel = (TaskEntity) ((SubjectLearnItem) taskAdapter.getItems()
                .get(position - 1)).getData();

        final BookDetailEntity bookDetail = taskModel.book_detail;

        // A missing or locked book never opens a detail screen: subject 3 shows the expired dialog
        // and anything else shows the lock dialog. Unlocked books of subject 3 open
        // BookDetailActivity, and all others open BookDetailChineseActivity.
        if (bookDetail == null || bookDetail.is_locked != 0) {
            // Appending "" turns subject into text before comparing, so a subject of 3 matches
            // "3".
            if(bookDetail != null && "3".equals(bookDetail.subject + "")){
                DialogFactory.showExpiredDialog(hostActivity);
            }else{
                DialogFactory.showLockDialog(hostActivity);
            }

        } else {
            //subject == "3" 表示英语
            if(bookDetail != null && "3".equals(taskModel.book_detail.subject + "")){
                BookDetailActivity.start(hostActivity, taskModel.book_detail.bid, "bookstore");
            }else{
                BookDetailChineseActivity.newIntentBuilder(hostActivity, taskModel.book_detail.bid, "bookstore").start();
            }
        }
    }


    @Override
    public void showRetry() {
        pageNum = 1;
        loadBooks(true);
    }

    @Override
    public void showPlaying() {
        dismissLoading();
    }


}

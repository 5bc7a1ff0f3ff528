/*
 * Lists the books of one week of an event, with a horizontal strip of per-book indicators above
 * the list. initData reads the event id, week and event from the intent. It builds the list behind
 * a status controller whose empty and error taps retry, then loads the books through
 * ListPresenter2. Results arrive in showEventBooks, which gives the same list to both adapters.
 * showCollectedBook updates one book's status in both adapters, and showEmptyCollection closes the
 * page. Tapping a book checks that it is unlocked and that the current student is active before
 * opening its detail page.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.EventBookAdapter;
import com.syrorio.raz.adapter.EventBookIndicatorAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.ListPresenter2;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.view.BookCollectionView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.EventWeekEntity;

/**
 * 活动某一周的读本列表
 */
public class EventBooksActivity extends BaseTitleRecycleActivity implements BookCollectionView, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    ListPresenter2 eventBooksPresenter;

    @BindView(R.id.rvIndicator)
    RecyclerView rvIndicator;

    private int eventId;
    private EventWeekEntity week;
    private EventEntity event;
    private EventBookAdapter bookAdapter;
    private EventBookIndicatorAdapter indicatorAdapter;

    public static void start(Context context, int eventId, EventWeekEntity week, EventEntity event) {
        Intent intent = new Intent(context, EventBooksActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("week", week);
        intent.putExtra("eventEntity", event);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_event_books;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        eventBooksPresenter.attachView(this);
        // A missing extra gives -1, which is passed to the presenter unchanged.
        eventId = getIntent().getIntExtra("eventId", -1);
        week = getIntent().getParcelableExtra("week");
        event = getIntent().getParcelableExtra("eventEntity");
        // week must be present, because it is dereferenced here and again in every loadBooks call.
        // For week 3 the title reads 第3周.
        tvTitleTitle.setText(TextUtils.concat("第", String.valueOf(week.week), "周"));

        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("本周还没有读本");
        listHelper.setEmptyClickListener(view -> loadBooks());
        listHelper.setErrorClickListener(view -> loadBooks());

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bookAdapter = new EventBookAdapter(context);
        bookAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(bookAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh and load-more are both off, so the whole week loads in one request.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);

        // 顶部每本书的完成状态，点击滚动到对应读本
        rvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new EventBookIndicatorAdapter(context, new ArrayList<>());
        // The wrapping LRecyclerViewAdapter puts one item ahead of the books, so indicator i
        // scrolls to list position i + 1; onItemClick undoes this with position - 1.
        indicatorAdapter.setOnItemClickListener((view, position) -> lRecyclerView.scrollToPosition(position + 1));
        rvIndicator.setAdapter(indicatorAdapter);

        loadBooks();
    }

    private void loadBooks() {
        // The loading state is shown before each request, including retries from the empty and
        // error views.
        showLoading();
        eventBooksPresenter.loadList(eventId, week.week);
    }

    @Override
    public void showEventBooks(List<EventBookEntity> bookDetailList) {
        // Both adapters get the same list, which keeps indicator indexes aligned with book
        // indexes.
        bookAdapter.setItems(bookDetailList);
        indicatorAdapter.setItems(bookDetailList);
        // The wrapper is notified rather than bookAdapter because the wrapper is the adapter
        // attached to the list.
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    // 在活动中完成了一本书的练习，刷新它的状态
    @Override
    public void showCollectedBook(BookDetailEntity bookDetailEntity) {
        bookAdapter.updateBookStatus(bookDetailEntity);
        indicatorAdapter.updateBookStatus(bookDetailEntity);
    }

    // 切换了账号
    @Override
    public void showEmptyCollection() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // For list position 1, the first book, this reads bookAdapter index 0.
        EventBookEntity item = bookAdapter.getItem(position - 1);
        // A status of 0 blocks opening. The item's own tip is shown when it has one; otherwise a
        // default message is shown.
        if (item.status == 0) {
            ToastUtils.showWarningToast(TextUtils.isEmpty(item.tip) ? "该读本还没有解锁，请耐心等待哦~" : item.tip);
            return;
        }
        StudentEntity student = SessionManager.getCurrentStudent();
        // A missing student and an inactive student both get the expired dialog.
        if (student == null || student.is_active == 0) {
            DialogFactory.showExpiredDialog(context);
            return;
        }
        BookDetailActivity.start(context, item.book_detail.bid, event, "eventBook");
    }

    @Override
    protected void onDestroy() {
        eventBooksPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Shows the user's order records as a paged list. Pages come from OrderListPresenter, which calls
 * back into showOrders or showEmptyOrders. The single pageIndex field ties those callbacks
 * together: refresh and retry set it to 1, load-more increments it, a failed load decrements it,
 * and showOrders uses it to choose between replacing and appending rows.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.OrderAdapter;
import com.syrorio.raz.presenter.OrderListPresenter;
import com.syrorio.raz.view.OrderView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.OrderEntity;

public class VipHistoryActivity extends BaseTitleRecycleActivity implements OrderView, OnRefreshListener, OnLoadMoreListener {
    @Inject
    OrderListPresenter historyPresenter;

    /**
     * 1-based page cursor. Callbacks read it when results arrive, so it must already hold the
     * number of the page that was requested.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, VipHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * A failed load steps back one page, so the next load-more asks for the same page again. For
     * example, if page 3 fails, the index returns to 2 and load-more requests 3. If page 1 fails,
     * the index drops to 0, and the next load-more requests page 1, which showOrders then treats
     * as a replace.
     */
    @Override
    public void showEmptyOrders() {
        hideLoading();
        showMessage("\u52a0\u8f7d\u5f00\u901a\u8bb0\u5f55\u5931\u8d25");
        // roll back the page that failed to load
        pageIndex--;
    }

    @Override
    public void initViews() {
        // historyPresenter stays null until the activity component injects it here.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // The view is attached before the first loadOrders so that results have somewhere to go.
        historyPresenter.attachView(this);
        tvTitleTitle.setText("\u5f00\u901a\u8bb0\u5f55");
        llRecycleViewContent.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);

        listHelper.setEmptyMessage("\u6ca1\u6709\u5f00\u901a\u8bb0\u5f55");
        // Tapping the empty or error state restarts from page 1 rather than retrying the current
        // page.
        listHelper.setEmptyClickListener(v -> {
            pageIndex = 1;
            historyPresenter.loadOrders(pageIndex, false);
        });
        listHelper.setErrorClickListener(v -> {
            pageIndex = 1;
            historyPresenter.loadOrders(pageIndex, false);
        });

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The OrderAdapter is kept in presenter and wrapped by the LRecyclerViewAdapter kept in
        // emptyView. showOrders fills the first and notifies the second.
        presenter = new OrderAdapter(context);
        emptyView = new LRecyclerViewAdapter(presenter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);

        // Only this first load passes true. Refresh, load-more and retry all pass false.
        historyPresenter.loadOrders(pageIndex, true);
    }

    @Override
    public void showOrders(List<OrderEntity> items) {
        // first page replaces the list, later pages append to it
        if (pageIndex == 1) {
            presenter.setItems(items);
        } else {
            presenter.appendItems(items);
        }
        emptyView.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        historyPresenter.loadOrders(pageIndex, false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        historyPresenter.loadOrders(pageIndex, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_common_title_recyclerview;
    }
}

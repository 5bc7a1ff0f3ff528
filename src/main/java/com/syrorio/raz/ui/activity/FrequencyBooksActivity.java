/*
 * Shows high-frequency-word books grouped into sections with sticky section headers. initData sets
 * up the list and the status controller, then asks ItemListPresenter for the sections, which
 * arrive in showPhonicsList. Tapping a book opens its detail page, unless the book is locked, in
 * which case the expired dialog is shown.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.StickyHeaderDecoration;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.HighFrequencyWordAdapter;
import com.syrorio.raz.presenter.ItemListPresenter;
import com.syrorio.raz.view.PhonicsListView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.PhonicsEntity;

/**
 * 英语绘本馆 -- 高频词读本（按分组显示）
 */
public class FrequencyBooksActivity extends BaseTitleRecycleActivity implements PhonicsListView, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    ItemListPresenter presenter;

    private HighFrequencyWordAdapter adapter;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, FrequencyBooksActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_frequency_books;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("高频词读本");
        listHelper = new StatusViewController(this, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有读本");
        // Empty and error taps both retry the same load.
        listHelper.setEmptyClickListener(view -> presenter.loadItems());
        listHelper.setErrorClickListener(view -> presenter.loadItems());

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HighFrequencyWordAdapter(this);
        adapter.setOnItemClickListener(this);
        // The wrapper is stored in emptyView and is the adapter attached to the list, so change
        // notifications must go to it.
        emptyView = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.addItemDecoration(new StickyHeaderDecoration(adapter), 0);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        presenter.loadItems();
    }

    @Override
    public void showPhonicsList(List<PhonicsEntity> phonicsList) {
        adapter.setSections(phonicsList);
        // Notifying the wrapper rather than adapter refreshes the adapter that is actually
        // attached to the list.
        emptyView.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position - 1 removes the wrapper's leading slot, so list position 1 reads item 0 of
        // getItems().
        BookBean bean = adapter.getItems().get(position - 1);
        // Any is_locked value other than 1 opens the book. A locked book gets the expired dialog,
        // not a lock dialog.
        if (bean.is_locked != 1) {
            BookDetailActivity.start(context, bean.bid, "bookstore");
        } else {
            DialogFactory.showExpiredDialog(context);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}

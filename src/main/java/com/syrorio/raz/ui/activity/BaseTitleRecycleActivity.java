/*
 * Maps ContentView's list states onto a StatusViewController and an LRecyclerView. Either may be
 * null, since the list views are bound optionally, and each method then does nothing. The loading,
 * empty, error and content panels go through listHelper, while paging and refresh end go through
 * lRecyclerView.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.view.ContentView;

public abstract class BaseTitleRecycleActivity extends BaseActivity implements ContentView {

    @BindView(R.id.rlRecycleViewContent)
    @Nullable
    LinearLayout llRecycleViewContent;
    @BindView(R.id.lRecyclerView)
    @Nullable
    LRecyclerView lRecyclerView;
    /**
     * Nothing here assigns it, so the loading, empty, error and content methods have no effect
     * until a subclass sets it.
     */
    StatusViewController listHelper;
    LRecyclerViewAdapter emptyView;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    BaseRecyclerAdapter presenter;

    @Override
    public void showError() {
        if (listHelper != null)
            listHelper.showError();
    }

    @Override
    public void showNoMore() {
        if (lRecyclerView != null) {
            lRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void showEmpty() {
        if (listHelper != null)
            listHelper.showEmpty();
    }

    @Override
    public void showLoadMore() {
        if (lRecyclerView != null)
            lRecyclerView.finishLoading(15);
    }

    @Override
    public void showContent() {
        if (listHelper != null)
            listHelper.showContent();
    }

    @Override
    public void showLoading() {
        if (listHelper != null)
            listHelper.showLoading();
    }

    /**
     * Hiding loading means switching back to the content panel; there is no separate hidden state.
     */
    @Override
    public void hideLoading() {
        if (listHelper != null)
            listHelper.showContent();
    }

    /**
     * showEmptyView, showErrorView, setNoMore and setPageSize only forward to the show methods
     * above, so a change to one of those applies under both names.
     */
    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showErrorView() {
        showError();
    }

    @Override
    public void setNoMore() {
        showNoMore();
    }

    @Override
    public void setPageSize() {
        showLoadMore();
    }

    @Override
    public void stopRefreshing() {
        if (lRecyclerView != null)
            lRecyclerView.refreshComplete();
    }

    /**
     * Ends the same way as stopRefreshing, through refreshComplete.
     */
    @Override
    public void stopLoadingMore() {
        if (lRecyclerView != null)
            lRecyclerView.refreshComplete();
    }
}

/*
 * Base for refreshable list screens that routes the ContentView callbacks to loadMoreHelper and
 * the list, each call a no-op while its target is null, and triggers onFirstVisible once, when the
 * fragment first becomes visible.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.view.ContentView;

import javax.inject.Inject;

/**
 * @desc BaseLRecycleViewFragment 下拉刷新上拉加载更多布局
 */
public abstract class BaseLRecycleViewFragment extends BaseFragment implements ContentView {

    @Nullable
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    /**
     * Filled by the subclass's injection, before initView runs.
     */
    @Inject
    Activity hostActivity;

    @Nullable
    @BindView(R.id.rlRecycleViewContent)
    ViewGroup rlRecycleViewContent;

    /**
     * Never set here; subclasses create it in initView, and until then every status call below
     * does nothing.
     */
    StatusViewController loadMoreHelper;//加载显示帮助

    LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Starts at 1 and is not changed in this class.
     */
    public int page = 1;

    @Override
    public void stopRefreshing() {
        if (loadMoreHelper != null)
            loadMoreHelper.finishRefresh();
    }

    @Override
    public void setNoMore() {
        if (null != lRecyclerView) {
            lRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void stopLoadingMore() {
        if (loadMoreHelper != null)
            loadMoreHelper.finishLoadMore();
    }

    @Override
    public void setPageSize() {
        if (null != lRecyclerView) {
            lRecyclerView.finishLoading(15);
        }
    }

    @Override
    public void showEmptyView() {
        if (loadMoreHelper != null) {
            loadMoreHelper.showEmpty();
        }
    }

    @Override
    public void showErrorView() {
        if (loadMoreHelper != null) {
            loadMoreHelper.showError();
        }
    }

    @Override
    public void showContent() {
        if (loadMoreHelper != null)
            loadMoreHelper.showContent();
    }

    /**
     * These ContentView methods only forward to the helpers above; hideLoading shows the content.
     */
    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError() {
        showErrorView();
    }

    @Override
    public void showNoMore() {
        setNoMore();
    }

    @Override
    public void showLoadMore() {
        setPageSize();
    }

    @Override
    public void showLoading() {
        if (loadMoreHelper != null)
            loadMoreHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        showContent();
    }

    /**
     * 是否需要加载数据
     */
    private boolean needLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored by super; needLoad flips only after onFirstVisible
        // returns. Example: hints false, true, false, true call onFirstVisible once, on the second
        // call.
        if (getUserVisibleHint() && needLoad) {
            onFirstVisible();
            needLoad = false;
        }
    }

    /**
     * 第一次显示的时候调用的方法
     */
    public void onFirstVisible() {

    }

}

package com.syrorio.raz.view;

/**
 * 列表页的通用状态：加载中、内容、空页面、出错、没有更多、刷新/加载更多结束
 * （BaseTitleRecycleActivity 与 BaseLRecycleViewFragment 实现）
 */
public interface ContentView extends LoadingView {
    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示空页面
     */
    void showEmpty();

    void showEmptyView();

    /**
     * 显示出错页面
     */
    void showError();

    void showErrorView();

    /**
     * 没有更多数据
     */
    void showNoMore();

    void setNoMore();

    /**
     * 本页加载完成（每页 15 条）
     */
    void showLoadMore();

    void setPageSize();

    /**
     * 结束下拉刷新
     */
    void stopRefreshing();

    /**
     * 结束上拉加载更多
     */
    void stopLoadingMore();
}

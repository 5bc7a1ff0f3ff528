/*
 * Callback that LRecyclerView calls when it starts loading the next page.
 */
package com.syrorio.raz.customview.LRecyclerView.listener;

/**
 * LRecyclerView 上拉加载更多回调
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

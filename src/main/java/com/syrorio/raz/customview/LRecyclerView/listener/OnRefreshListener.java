/*
 * Callback that LRecyclerView calls when a pull-to-refresh starts.
 */
package com.syrorio.raz.customview.LRecyclerView.listener;

/**
 * LRecyclerView 下拉刷新回调
 */
public interface OnRefreshListener {
    void onRefresh();
}

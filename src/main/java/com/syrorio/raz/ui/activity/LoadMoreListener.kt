/*
 * Registers a load-more listener object that only logs a warning whenever more items are
 * requested.
 */
package com.syrorio.raz.ui.activity

import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener
import com.syrorio.raz.util.LogUtils

internal object LoadMoreListener : OnLoadMoreListener {
    override fun onLoadMore() {
        LogUtils.logWarning("---------more---");
    }
}

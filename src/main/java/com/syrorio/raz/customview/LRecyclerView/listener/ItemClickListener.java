package com.syrorio.raz.customview.LRecyclerView.listener;

import android.view.View;

/**
 * LRecyclerViewAdapter 条目点击回调，position 为被包装的 adapter 中的位置
 */
public interface ItemClickListener {
    /**
     * Position 0 is the first data row, not the refresh header.
     */
    void onItemClick(View view, int position);
}

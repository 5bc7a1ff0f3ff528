/*
 * Shows recent search terms, cutting any term longer than 12 characters to its first 12 plus an
 * ellipsis, so a 15-character term shows 12 characters and "...".
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String> {


    public SearchHistoryAdapter(Context context, List<String> data) {
        super(context, R.layout.item_search_history, data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String s) {
        holder.setText(R.id.tvSearchHistory, s.length() > 12 ? s.substring(0, 12) + "..." : s);
    }
}

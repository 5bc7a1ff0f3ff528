/*
 * Shows each string of a search-suggestion list as one text row in the item_search_edting layout.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.ArrayList;

public class SearchEditAdapter extends BaseRecyclerAdapter<String> {
    public SearchEditAdapter(Context context) {
        super(context, R.layout.item_search_edting, new ArrayList<String>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvSearchEdting, item);
    }
}

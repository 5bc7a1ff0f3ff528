/*
 * Lists word entries, one row per Parts item showing its part and means fields, starting from an
 * empty list.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.db.Parts;

public class TranslateAdapter extends BaseRecyclerAdapter<Parts> {

    public TranslateAdapter(Context context) {
        super(context, R.layout.item_translate, new ArrayList<Parts>());

    }


    @Override
    protected void bindItem(BaseViewHolder holder, Parts item) {
        // Null entries are skipped, and their row's views are not updated.
        if (item!=null){
            holder.setText(R.id.tvWordType,item.part);
            holder.setText(R.id.tvWordMeans,item.means);
        }
    }


}

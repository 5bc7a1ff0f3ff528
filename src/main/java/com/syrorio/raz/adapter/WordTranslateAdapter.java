/*
 * Binds each part-of-speech entry of a word into a row showing the part and its meanings;
 * WordDetailAdapter creates one of these per word for its nested list.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;

public class WordTranslateAdapter extends BaseRecyclerAdapter<Parts> {
    public WordTranslateAdapter(Context context, List<Parts> data) {
        super(context, R.layout.item_dictionary_word_translate, data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Parts parts) {
        holder.setText(R.id.tvPart, parts.part);
        holder.setText(R.id.tvMeans, parts.means);
    }
}

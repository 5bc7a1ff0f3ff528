/*
 * Shows each entry as one line of text: the part field followed directly by the means field,
 * joined with no separator by TextUtils.concat.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;

/**
 * 意思的适配器
 */
public class PartsParaphraseAdapter extends BaseRecyclerAdapter<Parts> {
    public PartsParaphraseAdapter(Context context, List<Parts> data) {
        super(context,  R.layout.layout_collect_word_paraphrase_item,data);
    }
    @Override
    protected void bindItem(BaseViewHolder helper, Parts item) {
        CharSequence charSequence = TextUtils.concat(item.part,item.means);
        helper.setText(R.id.tvParaphrase, charSequence);

    }
}

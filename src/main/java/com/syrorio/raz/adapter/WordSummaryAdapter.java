/*
 * Shows word cards as rows, each with the word and its paraphrase.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordSummaryAdapter extends BaseRecyclerAdapter<WordCardEntity> {

    public WordSummaryAdapter(Context context, List<WordCardEntity> wordCards) {
        super(context, R.layout.layout_word_summary_item, wordCards);
    }

    /**
     * Sets only the two text fields, with no null check on item.
     */
    @Override
    protected void bindItem(BaseViewHolder helper, WordCardEntity item) {
        helper.setText(R.id.tvWord, item.word);
        helper.setText(R.id.tvParaphrase, item.paraphrase);
    }
}

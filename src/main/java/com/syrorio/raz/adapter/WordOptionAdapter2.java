/*
 * Lists the options of a word practice question, each with its title and a mark whose image and
 * text colour depend on whether the option is the answer.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

/**
 * 单词练习选项对错状态适配器
 */
public class WordOptionAdapter2 extends BaseRecyclerAdapter<WordPractiseEntity.QuestionOption> {

    public WordOptionAdapter2(Context context, List<WordPractiseEntity.QuestionOption> items) {
        // The base class copies items, so later changes to the caller's list need setItems to
        // reach the adapter.
        super(context, R.layout.layout_word_practise_status_item, items);
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, WordPractiseEntity.QuestionOption item) {
        TextView tvWord = baseViewHolder.findView(R.id.tvWord);
        ImageView ivCorrectError = baseViewHolder.findView(R.id.ivCorrectError);
        tvWord.setText(item.title);
        // An answer option gets one fixed ARGB text colour and the correct icon; any other option
        // gets a second colour and the error icon.
        if (item.isAnswer) {
            tvWord.setTextColor(0xFF333333);
            ivCorrectError.setImageResource(R.drawable.icon_option_correct);
        } else {
            tvWord.setTextColor(0xFFFF3F3F);
            ivCorrectError.setImageResource(R.drawable.icon_option_error);
        }
    }
}

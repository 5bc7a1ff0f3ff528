/*
 * Shows a result grid with one circle per question, numbered from 1 by adapter position, using one
 * background when is_yes is 1 and another for every other value.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;

/**
 * 做题结果的适配器
 */
public class QuizResultAdapter extends BaseRecyclerAdapter<QuizEntity> {

    public QuizResultAdapter(Context context, List<QuizEntity> data) {
        super(context, R.layout.layout_quiz_result_grid_item, data);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, QuizEntity item) {
        TextView textView = (TextView) helper.findView(R.id.tvQuizStatus);
        textView.setText(String.valueOf(helper.getAdapterPosition() + 1));
        textView.setBackgroundResource(item.is_yes==1 ? R.drawable.round_circle_65daaf : R.drawable.round_circle_ff7f7f);
    }
}

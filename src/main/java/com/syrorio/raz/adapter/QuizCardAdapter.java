/*
 * Draws a numbered circle for each quiz question, styled in three states: answered (filled), the
 * currently selected question (accent outline) and others (grey outline). The caller moves the
 * highlight through setSelectedPosition, which rebinds every row.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;

public class QuizCardAdapter extends BaseRecyclerAdapter<QuizEntity> {
    private int selectedPosition;   //当前选中的位置

    public QuizCardAdapter(Context context, List<QuizEntity> data, int selectedPosition) {
        super(context, R.layout.item_quiz_cn_card, data);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A whole-list refresh is used because both the old and the new highlighted rows change
        // style.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BaseViewHolder helper, QuizEntity item) {
        int position = helper.getLayoutPosition();
        TextView textView = (TextView) helper.findView(R.id.tvQuizStatus);
        // Labels are 1-based: adapter position 0 shows "1".
        textView.setText(String.valueOf(helper.getAdapterPosition() + 1));
        // An answered question keeps its filled style even when selected; the outline highlight
        // shows only on unanswered cells.
        if (item.is_Choose) {
            textView.setBackgroundResource(R.drawable.round_fill_2cbaff);
            textView.setTextColor(Color.WHITE);
        } else {
            if (position == selectedPosition) {
                textView.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r25);
                textView.setTextColor(context.getResources().getColor(R.color.color_2cbaff));
            } else {
                textView.setBackgroundResource(R.drawable.round_stroke_e5e8f0_bg_ffffff_r25);
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }
}

/*
 * Lists quiz options, each labelled with a letter derived from its row position, followed by the
 * option title. One option can be marked as selected and drawn with the color_3571dc text color on
 * the round_white_r4 background. All other options show white text on the stroked background.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;

import app.util.StringUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.TDataEntity;

public class TestQuizAdapter extends BaseRecyclerAdapter<TDataEntity> {

    /**
     * -1 matches no row, so nothing is selected until setSelectedPosition is called.
     */
    private int selectedPosition=-1;

    public TestQuizAdapter(Context context, List<TDataEntity> list) {
        super(context, R.layout.item_test_quiz, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, TDataEntity item) {
        View llItem=holder.findView(R.id.llItem);
        TextView tvQuizOption=holder.findView(R.id.tvQuizOption);
        TextView tvName=holder.findView(R.id.tvName);
        tvQuizOption.setText(item.title);
        tvName.setText(StringUtils.indexToLetter(holder.getLayoutPosition())+".");
        if (selectedPosition==holder.getAdapterPosition()){
            tvQuizOption.setTextColor(RazApplication.getInstance().getResources().getColor(R.color.color_3571dc));
            tvName.setTextColor(RazApplication.getInstance().getResources().getColor(R.color.color_3571dc));
            llItem.setBackgroundResource(R.drawable.round_white_r4);
        }else {
            tvQuizOption.setTextColor(0xffffffff);
            tvName.setTextColor(0xffffffff);
            llItem.setBackgroundResource(R.drawable.round_stroke_7bc6ff_bg_65acf8_r4);

        }

    }

}

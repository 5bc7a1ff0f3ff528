/*
 * Binds reading leaderboard rows. The first three adapter positions get gold, silver and bronze
 * medals in place of a number, and later rows show their one-based rank. Every row shows the name,
 * books read, average score and beans earned.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.Objects;

import raz.syrorio.razcommonlib.entity.WakeEarsRankEntity;

/**
 * @Description: 阅读排行榜
 */

public class WakeEarsRankAdapter extends BaseRecyclerAdapter<WakeEarsRankEntity> {

    public WakeEarsRankAdapter(Context context) {
        super(context, R.layout.layout_wake_ears_read_rank_item, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WakeEarsRankEntity wakeEarsRankEntity) {

        TextView rankNum = (TextView) holder.findView(R.id.tvRankNum);
        TextView name = (TextView) holder.findView(R.id.tvName);
        ImageView rankMedal = (ImageView) holder.findView(R.id.ivRankMedal);
        TextView bookCount = (TextView) holder.findView(R.id.tvBookCount);
        TextView readScore = (TextView) holder.findView(R.id.tvReadScore);
        TextView incomeBeen = (TextView) holder.findView(R.id.tvIncomeBean);

        // Rank comes from the adapter position, not from the entity, so the list is expected in
        // ranked order; position 3 shows 4.
        int position = holder.getAdapterPosition();
        switch (position) {
            case 0:
                // The rank text is cleared for medal rows because holders are reused and may still
                // carry a number.
                rankNum.setText("");
                rankMedal.setVisibility(View.VISIBLE);
                rankMedal.setImageResource(R.drawable.icon_medal_gold);
                break;
            case 1:
                rankNum.setText("");
                rankMedal.setVisibility(View.VISIBLE);
                rankMedal.setImageResource(R.drawable.icon_medal_silver);
                break;
            case 2:
                rankNum.setText("");
                rankMedal.setVisibility(View.VISIBLE);
                rankMedal.setImageResource(R.drawable.icon_medal_bronze);
                break;
            default:
                rankNum.setText(String.valueOf(position + 1));
                rankMedal.setVisibility(View.GONE);
                break;
        }


        name.setText(wakeEarsRankEntity.name);
        int readCount = wakeEarsRankEntity.readNum;
        // A read count of zero or below shows as a dash placeholder.
        bookCount.setText(readCount > 0 ? String.valueOf(readCount) : "--");
        // avgScores is a string, and only the exact text "0" becomes the dash placeholder, so
        // values such as "0.0" are shown as they are.
        readScore.setText(Objects.equals("0", wakeEarsRankEntity.avgScores) ? "--" : wakeEarsRankEntity.avgScores);
        incomeBeen.setText(String.valueOf(wakeEarsRankEntity.beanNum));
    }
}

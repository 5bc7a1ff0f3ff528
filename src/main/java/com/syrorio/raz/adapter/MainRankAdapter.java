/*
 * Binds ranking rows with avatar, name and score. Each row's rank number comes from its list
 * position, and the first three positions also get a cup icon.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.TypefaceLoader;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.RankMainEntity;

public class MainRankAdapter extends BaseRecyclerAdapter<RankMainEntity> {

    public MainRankAdapter(Context context) {
        super(context, R.layout.item_main_rank, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, RankMainEntity item) {
        //do nothing
    }

    @Override
    protected void bindItemWithPosition(BaseViewHolder holder, RankMainEntity item, int position) {
        // Shows default_user_icon while the portrait loads or when none is given.
        holder.loadImageWithPlaceholder(R.id.ivAvatar, item.portrait,R.mipmap.default_user_icon);
        holder.setText(R.id.tvTitle, item.name);

        ImageView ivCup = (ImageView) holder.findView(R.id.ivCup);
        TextView tvRank = (TextView) holder.findView(R.id.tvRank);
        TextView tvScore = (TextView) holder.findView(R.id.tvScore);

        // Both views are reset to visible on every bind because rows from position 3 onward hide
        // the cup, and holders are recycled.
        tvRank.setVisibility(View.VISIBLE);
        ivCup.setVisibility(View.VISIBLE);

        tvScore.setTypeface(TypefaceLoader.getTypeface(4));

        tvScore.setText(String.valueOf(item.num));

        // Position 0 shows "1" with icon_rank_1. Position 3 shows "4" with the cup set INVISIBLE,
        // so the cup's space is kept and the layout does not shift.
        tvRank.setText(String.valueOf(position + 1));
        if (position == 0) {
            ivCup.setImageResource(R.mipmap.icon_rank_1);
        } else if (position == 1) {
            ivCup.setImageResource(R.mipmap.icon_rank_2);
        } else if (position == 2) {
            ivCup.setImageResource(R.mipmap.icon_rank_3);
        } else {
            ivCup.setVisibility(View.INVISIBLE);
        }
    }
}

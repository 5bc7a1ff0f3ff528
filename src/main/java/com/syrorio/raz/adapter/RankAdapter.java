/*
 * Shows a ranking list where each row has an avatar, name, read score, update time and a 1-based
 * rank taken from its position. The first three rows get cup icons and the rest hide the cup. All
 * binding is done in the position-aware hook.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.TypefaceLoader;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.RankEntity;

public class RankAdapter extends BaseRecyclerAdapter<RankEntity> {

    public RankAdapter(Context context) {
        super(context, R.layout.item_rank, new ArrayList<RankEntity>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, RankEntity item) {
    }

    @Override
    protected void bindItemWithPosition(BaseViewHolder holder, RankEntity item, int position) {
        holder.loadImageWithPlaceholder(R.id.ivAvatar, item.portrait, R.mipmap.default_user_icon);
        ((TextView)holder.findView(R.id.tvTitle)).setText(item.name);
        ImageView ivCup=holder.findView(R.id.ivCup);
        TextView tvTime=holder.findView(R.id.tvTime);
        TextView tvRank=holder.findView(R.id.tvRank);
        TextView tvScore=holder.findView(R.id.tvScore);
        // Views are set visible on every bind because a recycled row may still carry the hidden
        // cup from a rank below third.
        tvTime.setVisibility(View.VISIBLE);
        tvRank.setVisibility(View.VISIBLE);
        ivCup.setVisibility(View.VISIBLE);
        tvScore.setTypeface(TypefaceLoader.getTypeface(4));
        tvScore.setText(String.valueOf(item.read_score));
        tvRank.setText(String.valueOf(position+1));
        // The update time string is parsed to milliseconds and reformatted as yyyy/MM/dd HH:mm.
        tvTime.setText(TimeUtils.formatDate(TimeUtils.parseDateTimeToMillis(item.update_time),"yyyy/MM/dd HH:mm"));
        if (position==0){
            ivCup.setImageResource(R.mipmap.icon_rank_1);
        }else if (position==1){
            ivCup.setImageResource(R.mipmap.icon_rank_2);
        }else if (position==2){
            ivCup.setImageResource(R.mipmap.icon_rank_3);
        }else {
            // INVISIBLE keeps the cup's space in the layout.
            ivCup.setVisibility(View.INVISIBLE);
        }
    }

}

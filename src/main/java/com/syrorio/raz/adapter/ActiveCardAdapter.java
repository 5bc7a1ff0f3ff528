/*
 * Binds each activation card in a list. Its status sets a state stamp and an overlay mask, its
 * phase sets an edition label and card background, and it also shows its description and a
 * validity range built from its start and end timestamps. Items start as an empty list handed to
 * the base adapter.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.ActiveCardEntity;

/**
 * @Description: 卡劵
 */

public class ActiveCardAdapter extends BaseRecyclerAdapter<ActiveCardEntity> {

    public ActiveCardAdapter(Context context) {
        super(context, R.layout.item_active_card, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ActiveCardEntity activeCardEntity) {
        ImageView state = (ImageView) holder.findView(R.id.ivState);
        View mask = holder.findView(R.id.mask);
        // Only status 1 counts as active; every other value, including 0 or unknown codes, gets
        // the expired stamp and the visible mask.
        if (activeCardEntity.status == 1) {
            ImageUtils.loadImageResource(context, R.mipmap.state_active, state);
            mask.setVisibility(View.GONE);
        } else {
            ImageUtils.loadImageResource(context, R.mipmap.state_expire, state);
            mask.setVisibility(View.VISIBLE);
        }

        RelativeLayout card = (RelativeLayout) holder.findView(R.id.rlCard);

        // Phases 1, 2 and 4 map to the primary, middle and high school editions; any other phase
        // leaves the label and background unchanged.
        switch (activeCardEntity.phase) {
            case 1:
                holder.setText(R.id.tvType, "小学版");
                card.setBackground(context.getResources().getDrawable(R.mipmap.bg_active_primary));
                break;
            case 2:
                holder.setText(R.id.tvType, "初中版");
                card.setBackground(context.getResources().getDrawable(R.mipmap.bg_active_middle));
                break;
            case 4:
                holder.setText(R.id.tvType, "高中版");
                card.setBackground(context.getResources().getDrawable(R.mipmap.bg_active_high));
                break;
        }

        holder.setText(R.id.tvDesc, activeCardEntity.desc);
        TextView tvTime = (TextView) holder.findView(R.id.tvTime);

        // Both ends go through the same yyyy.MM.dd pattern and are joined by a double dash after
        // the validity prefix.
        tvTime.setText("有效期：" + TimeUtils.formatTimestamp(activeCardEntity.start_date, "yyyy.MM.dd") + "——" + TimeUtils.formatTimestamp(activeCardEntity.end_date, "yyyy.MM.dd"));

    }
}

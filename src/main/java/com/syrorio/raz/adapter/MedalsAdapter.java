/*
 * Lists medals that have already been claimed. Each row shows the medal image, with a default
 * image as placeholder, plus the medal's name and its time text.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.MedalEntity;

/**
 * 勋章墙：已领取的勋章
 */
public class MedalsAdapter extends BaseRecyclerAdapter<MedalEntity> {

    public MedalsAdapter(Context context, List<MedalEntity> data) {
        super(context, R.layout.item_medal, data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, MedalEntity item) {
        // The placeholder is shown while the image loads.
        holder.loadImageWithPlaceholder(R.id.imgMedal, item.getMedalUrl(), R.mipmap.default_img);
        holder.setText(R.id.tvMedalName, item.getMedalName());
        holder.setText(R.id.tvMedalTime, item.getMedalTime());
    }
}

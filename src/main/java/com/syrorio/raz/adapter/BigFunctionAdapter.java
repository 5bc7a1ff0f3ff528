/*
 * Shows each banner entity as one image in a RecyclerView row by loading the entity's img into the
 * row's icon view.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BannerEntity;

public class BigFunctionAdapter extends BaseRecyclerAdapter<BannerEntity> {
    public BigFunctionAdapter(Context mContext, List<BannerEntity> mDatas) {
        super(mContext, R.layout.item_main_bigfuction, mDatas);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BannerEntity item) {
        ImageView ivIcon = (ImageView) holder.findView(R.id.bigfuction_icon);
        // The view is looked up on every bind, so the row layout must contain bigfuction_icon.
        ImageUtils.loadImage(context, item.img, ivIcon);
    }
}

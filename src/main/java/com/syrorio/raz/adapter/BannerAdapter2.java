/*
 * Shows a list of banner entities as images: each row inflates the recommend-item layout and loads
 * the entity's img address into its icon view through ImageUtils, using the adapter's context.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BannerEntity;

public class BannerAdapter2 extends BaseRecyclerAdapter<BannerEntity> {
    public BannerAdapter2(Context context, List<BannerEntity> data) {
        super(context, R.layout.item_main_recommend, data);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BannerEntity item) {
        ImageView iv = (ImageView) helper.findView(R.id.recommend_icon);
        ImageUtils.loadImage(this.context, item.img, iv);
    }
}

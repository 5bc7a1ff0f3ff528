/*
 * Binds video entries in a category, showing a cover image with a default placeholder and no crop,
 * the title, the formatted duration and a lock or play-state icon.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.VideoEntity;

public class VideoCatDetailAdapter extends BaseRecyclerAdapter<VideoEntity> {

    public VideoCatDetailAdapter(Context context) {
        super(context, R.layout.item_video_cat_detail, new ArrayList<VideoEntity>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, VideoEntity item) {
        ImageView ivCover = (ImageView) holder.findView(R.id.ivCover);
        ImageUtils.loadImageOptionalCrop(context, item.cover_image,
                ivCover, R.mipmap.def_video_item_cover, false);
        holder.setText(R.id.tvTitle, item.name);
        holder.setText(R.id.tvTime, TimeUtils.formatDuration(item.file_time));
        ImageView ivState = (ImageView) holder.findView(R.id.ivState);
        // is_lock equal to 1 shows the lock icon, and any other value shows the normal icon.
        // Because one of the two is set on every bind, recycled rows never keep a stale icon.
        if (item.is_lock == 1) {
            ivState.setImageResource(R.mipmap.icon_video_cat_lock);
        } else {
            ivState.setImageResource(R.mipmap.icon_video_cat);
        }
    }
}

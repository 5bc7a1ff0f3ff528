/*
 * Binds VideoEntity items into the item_video_player row layout and highlights one selected entry.
 * The adapter starts from an empty list, and bindItem styles each row from that item's lock flag,
 * cover, name and duration. setSelectedEntity stores the chosen entity and rebinds every row, so
 * the old highlight clears and the new one appears.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.VideoEntity;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoEntity> {

    /**
     * A row is highlighted when the bound entity equals this value through VideoEntity.equals, so
     * the match depends on that class's equality rather than on identity.
     */
    private VideoEntity selectedEntity;

    public VideoListAdapter(Context context) {
        super(context, R.layout.item_video_player, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, VideoEntity entity) {
        ImageView cover = (ImageView) holder.findView(R.id.ivCover);
        ImageView lock = (ImageView) holder.findView(R.id.ivLock);
        TextView title = (TextView) holder.findView(R.id.tvTitle);
        TextView time = (TextView) holder.findView(R.id.tvTime);
        View mask = (View) holder.findView(R.id.mask);
        View rlCover = (View) holder.findView(R.id.rlCover);

        // Both branches set every styled property, because a recycled row view keeps whatever the
        // previous item left on it.
        if(entity.equals(selectedEntity)){
            title.setTextColor(Color.parseColor("#75d2ff"));
            time.setTextColor(Color.parseColor("#75d2ff"));
            rlCover.setBackgroundResource(R.drawable.round_stroke_2cbaff);
            mask.setVisibility(View.GONE);
        } else {
            title.setTextColor(Color.WHITE);
            time.setTextColor(Color.WHITE);
            rlCover.setBackgroundColor(Color.TRANSPARENT);
            mask.setVisibility(View.VISIBLE);
        }
        // Only an is_lock value of exactly 1 shows the lock icon, and any other value hides it.
        if(entity.is_lock == 1 ){
            lock.setVisibility(View.VISIBLE);
        } else {
            lock.setVisibility(View.GONE);
        }
        ImageUtils.loadImageOptionalCrop(context, entity.cover_image, cover, R.mipmap.def_video_item_cover, false);
        title.setText(entity.name);
        time.setText(TimeUtils.formatDuration(entity.file_time));
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously selected row also loses its
     * highlight.
     */
    public void setSelectedEntity(VideoEntity entity) {
        selectedEntity = entity;
        notifyDataSetChanged();
    }
}

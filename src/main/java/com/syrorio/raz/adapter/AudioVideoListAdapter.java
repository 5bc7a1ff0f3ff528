/*
 * Binds each video entry in an audio and video list to one row, showing its name and using its
 * cover image list as the background of the row's container. Holding the list and creating holders
 * are left to the base adapter.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;

public class AudioVideoListAdapter extends BaseRecyclerAdapter<AudioAndVideoListEntity.VideoBean> {

    public AudioVideoListAdapter(Context context, List<AudioAndVideoListEntity.VideoBean> data) {
        super(context, R.layout.item_audioandvideo_video, data);
    }

    @Override
    protected void bindItem(@androidx.annotation.NonNull BaseViewHolder holder, @androidx.annotation.NonNull AudioAndVideoListEntity.VideoBean item) {
        holder.setText(R.id.tvItemVideoName, item.name);

        // The cover is applied as the background of the rlItemVideo container, not as an image
        // view's source.
        ImageUtils.setBackgroundFromUrl(context, item.cover_image_list, holder.findView(R.id.rlItemVideo));

    }

}

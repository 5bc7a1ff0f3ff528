/*
 * Binds each audio entry into a card row. The row shows the entry's grade info and name as text.
 * The cover image list is loaded through ImageUtils as the background of the row container, not
 * into an image view.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;

public class AudioListAdapter extends BaseRecyclerAdapter<AudioAndVideoListEntity.AudioBean> {
    public AudioListAdapter(Context context, List<AudioAndVideoListEntity.AudioBean> mList) {
        super(context, R.layout.item_audioandvideo_audio, mList);
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull AudioAndVideoListEntity.AudioBean o) {
        holder.setText(R.id.tvItemAudioGrade, o.apply_grade_info);
        holder.setText(R.id.tvItemAudioName, o.name);
        // The cover goes onto the container view found by id, using the context the adapter
        // received in its constructor.
        ImageUtils.setBackgroundFromUrl(context,o.cover_image_list,holder.findView(R.id.rlItemAudio));
    }

}

/*
 * Lists medals waiting to be claimed. Each row shows the image and name, and a tap on its pick
 * button reports the row's adapter position to an optional OnPickListener, which does the actual
 * claiming.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.MedalEntity;

/**
 * 勋章墙：待领取的勋章，点“领取”领取
 */
public class MedalsWaitingPickAdapter extends BaseRecyclerAdapter<MedalEntity> {

    private OnPickListener onPickListener;

    public MedalsWaitingPickAdapter(Context context, List<MedalEntity> data) {
        super(context, R.layout.item_medal_waiting_pick, data);
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, MedalEntity item) {
        holder.loadImageWithPlaceholder(R.id.imgMedal, item.getMedalUrl(), R.mipmap.default_img);
        holder.setText(R.id.tvMedalName, item.getMedalName());
        holder.setOnClickListener(R.id.tvPick, v -> {
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after rows move. A negative value means the holder is no longer in the
            // adapter, and the click is then dropped.
            int position = holder.getAdapterPosition();
            if (onPickListener != null && position >= 0) {
                onPickListener.onPick(position);
            }
        });
    }

    public interface OnPickListener {
        void onPick(int pos);
    }
}

/*
 * Renders a list of audio entries with cover, name, index number, duration and a lock-dependent
 * download icon, and marks the single row that equals the currently playing audio. Callers push
 * playback state through setPlayingAudio or setPlaying. Each one stores the state and redraws
 * every row. bindItem then compares each row with the stored entity to pick the name colour, swap
 * the number for the playing animation, and start or stop that animation.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.TimeUtils;

import app.util.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioEntity;

public class AudioListAdapter2 extends BaseRecyclerAdapter<AudioEntity> {
    private boolean playing = false;
    private AudioEntity playingAudio;

    @Inject
    LocalStore repository;


    public AudioListAdapter2(Context context) {
        super(context, R.layout.item_act_audiolist, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder itemHolder, AudioEntity item) {

        //封面
        itemHolder.loadImage(R.id.imgLandPic, item.coverImageList);
        //名字
        itemHolder.setText(R.id.tvAudioName, item.name);
        //正在播放按钮
        ImageView imgPlaying = itemHolder.findView(R.id.imgPlaying);
        // The cast requires the imgPlaying drawable to be an AnimationDrawable; setOneShot(false)
        // makes the frames loop while running.
        AnimationDrawable ad = (AnimationDrawable) imgPlaying.getDrawable();
        ad.setOneShot(false);
        // A null playingAudio highlights no row; matching uses AudioEntity.equals, not identity.
        if (playingAudio != null && item.equals(playingAudio)) {
            itemHolder.setTextColor2(R.id.tvAudioName, context.getResources().getColor(R.color.color_2cbaff));
            itemHolder.setInvisible(R.id.tvAudioNumber, false);
            itemHolder.setInvisible(R.id.imgPlaying, true);
            if (playing) {
                ad.start();
            } else {
                ad.stop();
            }
        } else {
            itemHolder.setTextColor2(R.id.tvAudioName, context.getResources().getColor(R.color.color_333333));
            itemHolder.setInvisible(R.id.tvAudioNumber, true);
            itemHolder.setInvisible(R.id.imgPlaying, false);
            // Recycled holders may still carry a running animation from an earlier binding, so
            // rows that aren't playing stop it explicitly.
            ad.stop();
        }

        //序号
        itemHolder.setText(R.id.tvAudioNumber, String.valueOf(items.indexOf(item) + 1));
        //音频时间
        itemHolder.setText(R.id.tvAudioTotalTime, TimeUtils.formatDuration(StringUtils.parseInt0(item.fileTime)));

        //下载图片
        if (item.isLock == 1) {
            // Only isLock equal to 1 shows the download icon; any other value hides it.
            itemHolder.setVisible(R.id.imgAudioDownload, true);
        } else {
            itemHolder.setVisible(R.id.imgAudioDownload, false);
        }

    }

    /**
     * 设置当前播放的音频实体类
     */
    public void setPlayingAudio(AudioEntity music, boolean playing) {
        this.playingAudio = music;
        this.playing = playing;
        // A full redraw is needed because both the previously playing row and the new one change
        // appearance.
        notifyDataSetChanged();
    }

    /**
     * 设置播放状态
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

}

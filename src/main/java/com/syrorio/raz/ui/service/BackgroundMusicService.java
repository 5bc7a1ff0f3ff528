/*
 * Loops one raw audio resource with a MediaPlayer and is controlled only by start intents: state 1
 * starts or resumes a resource, state 2 releases it and stops the service. playingResId records
 * which resource the current player holds, and release clears both together, so 0 means nothing is
 * loaded.
 */
package com.syrorio.raz.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.syrorio.raz.util.LogUtils;

/**
 * 背景音乐服务（书籍详情页）：state = 1 循环播放 temResId 指定的 raw 音频，state = 2 停止并结束服务
 */
public class BackgroundMusicService extends Service {

    private MediaPlayer mediaPlayer;
    private int playingResId;

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; all control goes through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing state gives 0, which does nothing.
        int state = intent == null ? 0 : intent.getIntExtra("state", 0);
        if (state == 1) {
            play(intent.getIntExtra("temResId", 0));
        } else if (state == 2) {
            release();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void play(int resId) {
        if (resId == 0) {
            return;
        }
        // Requesting the same resource again only resumes a paused player, keeping its position.
        if (mediaPlayer != null && playingResId == resId) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            return;
        }
        release();
        try {
            // create returns null when the resource cannot be prepared, and the check below
            // handles that case and caught exceptions alike.
            mediaPlayer = MediaPlayer.create(this, resId);
        } catch (Exception e) {
            LogUtils.logWarning(e.getMessage());
        }
        if (mediaPlayer == null) {
            return;
        }
        playingResId = resId;
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    private void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingResId = 0;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}

/*
 * Plays one sound at a time through a single static MediaPlayer shared by all callers, from either
 * a raw resource or a URL. hasSource records that a data source was set, and resumable records
 * that the player was prepared and not stopped since. pauseMedia, resumeMedia, stopMedia and
 * isMediaPlaying check these flags first, so they do nothing when nothing is loaded.
 */
package com.syrorio.raz.util;

import android.media.MediaPlayer;
import androidx.annotation.RawRes;

import com.syrorio.raz.RazApplication;

public class MediaPlayerUtils {
    private static MediaPlayer mediaPlayer = null;
    private static boolean hasSource;
    private static boolean resumable = false;

    public static void playRawResource(@RawRes int rawId, MediaPlayer.OnCompletionListener l) {
        playRawResource(rawId, l, null);
    }

    /**
     * The old player is always released and a new one built. MediaPlayer.create returns an already
     * prepared player, so playback starts at once; on failure it returns null, which leaves both
     * flags false and skips the callback.
     */
    public static void playRawResource(@RawRes int rawId, MediaPlayer.OnCompletionListener l, OnPreparedCallback callback) {
        resumable = false;
        hasSource = false;
        releaseMedia();
        mediaPlayer = MediaPlayer.create(RazApplication.getInstance(), rawId);
        if (mediaPlayer != null) {
            hasSource = true;
            resumable = true;
            mediaPlayer.setOnCompletionListener(l);
            mediaPlayer.start();
            if (callback != null) {
                callback.onPrepared(mediaPlayer);
            }
        }
    }

    public static void playUrl(String url, MediaPlayer.OnCompletionListener l) {
        playUrl(url, l, null);
    }

    /**
     * Unlike raw playback, the existing player is reused. reset returns it to the idle state,
     * where a new data source may be set.
     */
    public static void playUrl(String url, MediaPlayer.OnCompletionListener l, OnPreparedCallback callback) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        hasSource = false;
        resumable = false;
        try {
            mediaPlayer.setDataSource(url);
            hasSource = true;        // 设置数据源
            mediaPlayer.prepareAsync(); // prepare自动播放
            mediaPlayer.setOnCompletionListener(l);
            // resumable is set and playback starts only when the asynchronous prepare completes,
            // so resumeMedia called before then does nothing.
            mediaPlayer.setOnPreparedListener(mp -> {
                resumable = true;
                mediaPlayer.start();
                if (callback != null) {
                    callback.onPrepared(mp);
                }
            });
        } catch (Exception e) {
            // A bad URL or an I/O error is printed and leaves the player unprepared, so it cannot
            // be resumed.
            e.printStackTrace();
            resumable = false;
        }
    }

    public static void pauseMedia() {
        if (mediaPlayer != null && hasSource && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void resumeMedia() {
        if (mediaPlayer != null && hasSource && !mediaPlayer.isPlaying() && resumable) {
            mediaPlayer.start();
        }
    }

    public static void stopMedia() {
        if (mediaPlayer != null && hasSource && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // A stopped MediaPlayer must be prepared again before start, so resuming stays blocked
            // until the next play call.
            resumable = false;
        }
    }

    /**
     * Can be called when no player exists. After it runs, the next playUrl creates a fresh player.
     */
    public static void releaseMedia() {
        resumable = false;
        if (mediaPlayer != null) {
            if (hasSource && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static boolean isMediaPlaying() {
        return mediaPlayer != null && hasSource && mediaPlayer.isPlaying();
    }


    public interface OnPreparedCallback {
        void onPrepared(MediaPlayer mp);
    }
}

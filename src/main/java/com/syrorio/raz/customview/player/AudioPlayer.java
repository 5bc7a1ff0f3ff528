/*
 * Turns the ExoPlayer analytics callbacks that reach an IjkExo2MediaPlayer subclass into ijk-style
 * notifications for buffering start and end, prepared, completion and error. On each state change
 * it compares the inherited buffering and preparing flags and the last reported state, so a
 * notification fires only on a real transition. Every raw state change is then passed to an
 * optional PlaybackStateListener.
 */
package com.syrorio.raz.customview.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.syrorio.raz.util.LogUtils;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class AudioPlayer extends IjkExo2MediaPlayer {
    /**
     * Optional and may stay null; state changes are then only turned into notifications.
     */
    private PlaybackStateListener stateListener;

    public AudioPlayer(Context applicationContext) {
        super(applicationContext);
    }

    public void setStateListener(PlaybackStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        // Every playback error is reported with the same fixed pair of codes, whatever the
        // exception holds.
        notifyOnError(1, 1);
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {

        LogUtils.logWarning("iMediaPlayer-----------playbackState------" + playbackState + "----playWhenReady-----" + playWhenReady + "-----isPlaying----" + isPlaying());

        // A repeated callback with the same playWhenReady and state skips all notifications, but
        // the listener below is still called. Example: while preparing, BUFFERING sends buffering
        // start and sets isBuffering. A later READY first sends buffering end, then prepared, and
        // the switch adds nothing.
        if ((isLastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState)) {

            if (isBuffering && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
                notifyOnInfo(MEDIA_INFO_BUFFERING_END, mInternalPlayer.getBufferedPercentage());
                isBuffering = false;
            }

            if (isPreparing && playbackState == Player.STATE_READY) {
                notifyOnPrepared();
                isPreparing = false;
            }


            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    notifyOnInfo(MEDIA_INFO_BUFFERING_START, mInternalPlayer.getBufferedPercentage());
                    isBuffering = true;
                    break;
                case Player.STATE_ENDED:
                    notifyOnCompletion();
                    break;

                case Player.STATE_READY:
                    break;
            }


        }
        // Recorded after the checks so the next callback compares against this one.
        isLastReportedPlayWhenReady = playWhenReady;
        lastReportedPlaybackState = playbackState;

        if (stateListener != null) {
            stateListener.onPlaybackStateChanged(eventTime, playWhenReady, playbackState);
        }
    }


    public interface PlaybackStateListener {
        void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState);
    }
}

/*
 * Callback contract for playback start, a seek to a given time, and stop.
 */
package com.syrorio.raz.callback;

/**
 * 回放监听器.
 */
public interface PlaybackListener {

    void onStart();

    void onSeek(int currentTime);

    void onStop();
}

/*
 * Loading-capable callbacks for play-pause, play and stop states.
 */
package com.syrorio.raz.view;

public interface PlaybackView extends LoadingView {
    void showPlayPause();

    void showPlay();

    void showStop();
}

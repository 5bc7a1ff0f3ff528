/*
 * Carries the new playback status as a single int code.
 */
package com.syrorio.raz.util.event;

/**
 * 原音播放状态变化
 */
public class PlayStatusEvent {
    public int status;

    public PlayStatusEvent(int status) {
        this.status = status;
    }
}

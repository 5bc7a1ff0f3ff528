/*
 * Callback contract receiving mute and looping mode changes from a player.
 */
package com.syrorio.raz.callback;

/**
 * 播放器的模式监听器.
 */
public interface ModeListener {

    void setMuted(boolean isMuted);

    void setLooping(boolean isLooping);
}

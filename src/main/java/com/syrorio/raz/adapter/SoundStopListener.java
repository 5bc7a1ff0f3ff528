/*
 * Listens for mode changes on a ReadingPracticeAdapter row. Any setMuted call, whatever the flag,
 * stops the row's speaker animation and resets its icon to the idle sound image. setLooping does
 * nothing.
 */
package com.syrorio.raz.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.syrorio.raz.R;
import com.syrorio.raz.callback.ModeListener;

class SoundStopListener implements ModeListener {
    final ReadingPracticeAdapter owner;
    final AnimationDrawable animation;
    final ReadingPracticeAdapter.ReadingPracticeHolder holder;

    SoundStopListener(ReadingPracticeAdapter owner, AnimationDrawable animation, ReadingPracticeAdapter.ReadingPracticeHolder holder) {
        this.owner = owner;
        this.animation = animation;
        this.holder = holder;
    }

    @Override
    public void setMuted(boolean muted) {
        // The animation is stopped before the static image is set, so a running frame sequence
        // does not redraw over the idle icon.
        this.animation.stop();
        this.holder.voiceIcon.setImageResource(R.mipmap.read_sound_n);
    }

    @Override
    public void setLooping(boolean looping) {
    }
}

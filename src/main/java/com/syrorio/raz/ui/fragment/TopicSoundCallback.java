/*
 * ModeListener tied to a ListenerTopicPracticeFragment's topic image. Any setMuted call, whatever
 * its argument, stops the given animation and sets ivTopic to the read_sound_n image, but only
 * while ivTopic is not null; setLooping does nothing.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.drawable.AnimationDrawable;

import com.syrorio.raz.R;
import com.syrorio.raz.callback.ModeListener;

class TopicSoundCallback implements ModeListener {

    final ListenerTopicPracticeFragment fragment;
    final AnimationDrawable drawable;

    TopicSoundCallback(ListenerTopicPracticeFragment fragment, AnimationDrawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public void setMuted(boolean muted) {
        if (fragment.ivTopic != null) {
            drawable.stop();
            fragment.ivTopic.setImageResource(R.mipmap.read_sound_n);
        }
    }

    @Override
    public void setLooping(boolean looping) {

    }
}

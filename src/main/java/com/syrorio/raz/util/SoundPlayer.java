/*
 * Plays short raw audio clips through a SoundPool held by one shared instance. Each request
 * releases the previous pool, along with anything it was playing, and builds a new one. Playback
 * starts from the load-complete listener, and playRandomPraise picks one of seven praise clips.
 */
package com.syrorio.raz.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;

import java.util.Random;

/**
 * 播放作业结果反馈的音频
 */
public class SoundPlayer {
    private static final String TAG = "SoundPoolUtils";
    private static SoundPlayer instance = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return instance;
    }

    private SoundPool soundPool;

    // 加载音频文件
    public void loadAndPlay(int sound_raw) {
        if (soundPool != null) {
            soundPool.release();

        }
        // Up to 7 simultaneous streams on the music stream type; the last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(RazApplication.getInstance(), sound_raw, 1);
        // Plays once at 0.8 volume on both channels, with priority 16, no loop and normal rate.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // 加载完成之后，即进行播放
            soundPool.play(sampleId, 0.8f, 0.8f, 16, 0, 1f);
        });
    }

    public void playRandomPraise() {
        Random random = new Random();
        // nextInt(7) yields 0..6, which matches the seven entries below. Adding or removing a
        // sound requires changing this bound as well.
        int index = random.nextInt(7);
        int[] sounds = {
                R.raw.sound_wonderful,
                R.raw.sound_fantastic,
                R.raw.sound_amazing,
                R.raw.sound_great_job,
                R.raw.sound_super,
                R.raw.sound_wow_stupendous,
                R.raw.sound_awesome
        };
        int sound_praise = sounds[index];
        getInstance().loadAndPlay(sound_praise);
    }
}

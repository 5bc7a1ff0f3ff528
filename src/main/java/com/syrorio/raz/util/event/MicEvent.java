package com.syrorio.raz.util.event;

/**
 * 听读练习翻到某页（muted）或在某页点了录音
 */
public class MicEvent {
    public int rank;          // 页码
    public int progress;      // 页码
    public boolean muted;     // 只是翻页，未点录音
    public boolean success;   // 点了录音

    public MicEvent(int page) {
        this(page, false);
    }

    public MicEvent(int page, boolean recording) {
        this.rank = page;
        this.progress = page;
        this.success = recording;
        this.muted = !recording;
    }
}

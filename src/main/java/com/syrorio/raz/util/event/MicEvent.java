/*
 * Stores the page in both rank and progress, and the recording flag in both muted and success; the
 * one-argument constructor passes false for the flag.
 */
package com.syrorio.raz.util.event;

/**
 * 听读练习某页原音放完、通知开始录音，或在某页点了录音（muted：已自行开始录音，不必再通知）
 */
public class MicEvent {
    public int rank;          // 页码
    public int progress;      // 页码
    public boolean muted;     // 点了录音，录音已开始
    public boolean success;   // 点了录音

    public MicEvent(int page) {
        this(page, false);
    }

    public MicEvent(int page, boolean recording) {
        this.rank = page;
        this.progress = page;
        this.success = recording;
        this.muted = recording;
    }
}

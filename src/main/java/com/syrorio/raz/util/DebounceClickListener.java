/*
 * Wraps a click listener so that a click is forwarded only when at least minIntervalMs has passed
 * since the last forwarded click; otherwise the optional rapid-click callback runs instead.
 */
package com.syrorio.raz.util;

import android.view.View;

public class DebounceClickListener implements android.view.View.OnClickListener {
    private View.OnClickListener wrappedListener;
    /**
     * Starts at 0 so the first click is forwarded.
     */
    private long lastClickTime = 0;// 上次点击的时间, 单位,毫秒
    /**
     * The default 1000 ms applies only to the single-argument constructor.
     */
    private long minIntervalMs = 1 * (long) 1000;// 防止连续点击的间隙, 默认1秒

    public interface OnRapidClickListener {
        /**
         * called when a rapid click occurs.
         */
        void onRapidClick();
    }

    private OnRapidClickListener rapidClickCallback;

    public DebounceClickListener(View.OnClickListener wrappedListener) {
        // 指定的OnClickListener
        this.wrappedListener = wrappedListener;
    }

    public DebounceClickListener(View.OnClickListener wrappedListener,
                                 long minIntervalMs,
                                 OnRapidClickListener rapidClickCallback) {
        this.wrappedListener = wrappedListener;
        this.rapidClickCallback = rapidClickCallback;
        this.minIntervalMs = minIntervalMs;
    }

    /**
     * The interval is measured from the last forwarded click, not the last tap. With 1000 ms, taps
     * at t, t+600 and t+1100 forward the first, reject the second and forward the third.
     */
    @Override
    public void onClick(View v) {
        // 判断间隔
        if (System.currentTimeMillis() - this.lastClickTime >= this.minIntervalMs) {
            wrappedListener.onClick(v);
            // The timestamp is taken after the wrapped listener returns, so a slow handler pushes
            // the next allowed click further out.
            this.lastClickTime = System.currentTimeMillis();
        } else {
            // 回调频繁点击的接口
            if (rapidClickCallback != null) {
                rapidClickCallback.onRapidClick();
            }
        }
    }
}

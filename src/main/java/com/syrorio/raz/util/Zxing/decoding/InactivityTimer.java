/*
 * Finishes the activity after five minutes without a call to onActivity. The constructor starts
 * the countdown, each onActivity removes and reposts the same runnable on the main looper, and
 * shutdown cancels it.
 */
package com.syrorio.raz.util.Zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页长时间没有识别到内容时关闭页面，省电
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        finishTask = activity::finish;
        onActivity();
    }

    /**
     * 有动作（识别成功等）时重新计时
     */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}

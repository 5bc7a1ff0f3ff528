/*
 * Singleton that plays one audio clip at a time through an AudioPlayer and, for lyric playback,
 * highlights each word of a TextView in step with the audio. setContent splits the view's text
 * into whitespace-separated words and starts a background ProgressRunnable. That runnable polls
 * the player position against a list of timestamps, one per word index, and for each timestamp
 * reached it computes the word's character range and posts it to a main-looper Handler that
 * recolors that range. pause, resume, stop and release coordinate the player, the runnable's
 * paused and stopped flags and the ModeListener, which learns of play state through setLooping and
 * of completion through setMuted.
 */
package com.syrorio.raz.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.callback.ModeListener;
import com.syrorio.raz.customview.player.AudioPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/*******
 * <p>
 * 歌词高亮显示与音频播放控制类（单例）
 */
public class LyricDisplayUtils implements Serializable, IMediaPlayer.OnCompletionListener {
    private static final String LOG_TAG = "<=LyricDisplayUtils=>";
    /**
     * The handler skips highlighting while this or view is null, and release clears both.
     */
    private Context activity;
    private TextView view;
    public AudioPlayer player;
    private String path;
    /**
     * Timestamps stored as strings and parsed with Integer.valueOf, indexed in step with conText.
     * volatile because the polling thread reads it while stop or release can null it.
     */
    private volatile List<String> list;
    private List<String> list1;
    /**
     * The view's full text, captured in setContent; every highlight range is a pair of character
     * offsets into it.
     */
    private String content;
    /**
     * Index of the next word to highlight, into both list and conText; reset only when setContent
     * creates a new player.
     */
    private int position;
    private boolean isDestroy;
    private boolean isPause;
    private ModeListener playEndCallBack;
    /**
     * Message code for highlight requests sent from the polling thread to handler.
     */
    protected final int SHOWHIGH = 0x00;
    private int start = 0;
    private int end = 0;
    /**
     * Search cursor kept between findWordOffset calls, so a repeated word is matched at its next
     * occurrence rather than at its first.
     */
    private int index;
    private List<String> conText = new ArrayList<>();
    /**
     * Remembered so that startPlayer can apply the rate to each newly built player.
     */
    private float speed = 1.0f;

    private LyricDisplayUtils() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static final LyricDisplayUtils INSTANCE = new LyricDisplayUtils();
    }

    public static LyricDisplayUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Object readResolve() {
        // instead of the object we're on,
        // return the class variable INSTANCE
        return getInstance();
    }

    private Thread thread;

    public boolean isDestroy() {
        return isDestroy;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        stop();
        if (playEndCallBack != null) {
            playEndCallBack.setMuted(true);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(RazApplication.getInstance().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOWHIGH) {
                // Messages can still arrive after setDestroy or release; they are dropped then.
                if (isDestroy || activity == null || view == null) {
                    return;
                }
                Bundle bundle = (Bundle) msg.obj;
                int start = bundle.getInt("start");
                int end = bundle.getInt("end");
                // setSpan throws for a range outside the text, so an out-of-range pair leaves the
                // view unchanged. Each message rebuilds the span from plain content, so only one
                // word is colored at a time.
                if (end >= start && start >= 0 && end <= content.length()) {
                    //高亮显示
                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_c373d5));
                    spannableBuilder.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    view.setText(spannableBuilder);
                }
            }
        }
    };

    /**
     * The callback receives the player's isPlaying state read after pausing. Only a playing player
     * is paused, so isPause marks a pause made here.
     */
    public void pause() {
        LogUtils.logWarning(LOG_TAG + "-pause");
        if (player != null) {

            if (player.isPlaying()) {
                player.pause();
                isPause = true;
                if (playEndCallBack != null) {
                    playEndCallBack.setLooping(player.isPlaying());
                }
            }
        }
        //暂停高亮进度
        if (runnable != null) {
            // pauseLoop only sets a flag. The polling loop keeps running but neither advances nor
            // posts while the flag is set.
            runnable.pauseLoop();
        }
    }

    /**
     * Unlike stop, this also detaches the view and context, interrupts the polling thread and does
     * not notify the callback.
     */
    public void release() {
        view = null;
        activity = null;
        if (list != null) {
            // These are the caller's own list objects, so clearing them empties them for the
            // caller as well.
            list.clear();
            list = null;
        }
        if (list1 != null) {
            list1.clear();
            list1 = null;
        }
        if (runnable != null) {
            // stopped is set before resumeLoop, so a thread woken from its wait on lock already
            // sees the stop.
            runnable.stopped = true;
            runnable.resumeLoop();
            runnable = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void resume() {
        if (player != null) {
            // Only a pause made through pause() is undone here; a player that is simply not
            // playing is left alone.
            if (isPause && !player.isPlaying()) {
                player.start();
                isPause = false;
                if (playEndCallBack != null) {
                    playEndCallBack.setLooping(player.isPlaying());
                }
            }
        }
        //恢复高亮进度
        if (runnable != null) {
            runnable.resumeLoop();
        }
    }

    /**
     * With no player, this starts fresh lyric playback. With an existing player it acts as a
     * toggle, resuming after a pause and pausing otherwise, while still replacing the text, the
     * lists and the callback.
     */
    public void setContent(Context activity, TextView textView, String path, List<String> list, List<String> list1, ModeListener callBack) {
        LogUtils.logWarning(LOG_TAG + "-setContent");
        isDestroy = false;
        this.activity = activity;
        this.view = textView;
        content = textView.getText().toString();

        if (conText.size() > 0) {
            conText.clear();
        }
        // Word i is paired with timestamp i. Text that starts with whitespace yields an empty
        // first word, which then takes the first timestamp.
        String[] split = content.split("\\s+");
        for (int i = 0; i < split.length; i++) {
            conText.add(split[i]);
        }


        this.path = path;
        this.list = list;
        this.list1 = list1;
        this.playEndCallBack = callBack;
        if (player == null) {
            LogUtils.logWarning(LOG_TAG + "-setContent-1");
            // Counters restart only here, so toggling an existing player keeps the current
            // highlight position.
            position = 0;
            start = 0;
            end = 0;
            index = 0;
            player = new AudioPlayer(activity);
            startPlayer(true);
        } else {
            if (isPause) {
                LogUtils.logWarning(LOG_TAG + "-resume");
                resume();
            } else {
                pause();
            }
        }

        Log.i(LOG_TAG, "得到的播放时间点：" + list.toString());
        Log.i(LOG_TAG, "得到的字母长度：" + list1.toString());
        Log.i(LOG_TAG, "得到的后台文本：" + content);

        Log.i(LOG_TAG, "得到的后台文本拆分：" + conText.toString());
    }

    /**
     * 设置最外层页面destroy状态
     */
    public void setDestroy(boolean isDestroy) {
        // The polling loop exits once it sees isDestroy, and clearing the callback stops further
        // state reports.
        this.isDestroy = isDestroy;
        playEndCallBack = null;
    }

    /***
     * 播放题干声音
     */
    public void setQuizVoice(Activity activity, String path, ModeListener playEnd) {
        // A call made while audio is playing stops it first. If the same path is given again it
        // returns there, so a second call with that path acts as stop.
        if (player != null && player.isPlaying()) {
            stop();
            if (playEndCallBack != null) {
                playEndCallBack.setMuted(true);
            }
            if (path != null && path.equals(this.path)) {
                return;
            }
        }

        isDestroy = false;
        this.playEndCallBack = playEnd;
        this.activity = activity;
        this.path = path;
        if (player == null) {
            player = new AudioPlayer(activity);
        }
        // The player is always rebuilt, so any earlier instance is stopped and released before the
        // new source is set.
        player.stop();
        player.release();
        player = null;
        player = new AudioPlayer(activity);
        player.setDataSource(activity, Uri.parse(path));
        player.prepareAsync();
        // Playback begins only when the asynchronous preparation completes.
        player.setOnPreparedListener(iMediaPlayer -> {
            player.start();
        });

        if (playEnd != null) {
            // Read immediately after prepareAsync, before the prepared listener has started
            // playback.
            playEnd.setLooping(player.isPlaying());
        }
        player.setOnCompletionListener(this);
    }

    /**
     * Applied to the current player at once, and by startPlayer to players built later.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed, 1.0f);
        }
    }

    /**
     * Same toggle logic as setContent, but playback starts without the highlight thread.
     */
    public void setVoice(Context activity, String path, ModeListener callBack) {
        isDestroy = false;
        this.playEndCallBack = callBack;
        this.activity = activity;
        this.path = path;
        if (player == null) {
            player = new AudioPlayer(activity);
            startPlayer(false);
        } else {
            if (isPause) {
                resume();
            } else {
                pause();
            }
        }

    }

    /**
     * 停止播放并释放播放器
     */
    public void stop() {
        // Stops and wakes the polling thread but, unlike release, does not interrupt it; the
        // Thread reference is only dropped.
        if (runnable != null) {
            runnable.stopped = true;
            runnable.resumeLoop();
            runnable = null;
        }
        if (thread != null) {
            thread = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            // setLooping(false) is sent only when a player was actually torn down.
            if (playEndCallBack != null) {
                playEndCallBack.setLooping(false);
            }
            player = null;
        }
        if (list != null) {
            list.clear();
            list = null;
        }
        if (list1 != null) {
            list1.clear();
            list1 = null;
        }
    }

    private ProgressRunnable runnable;

    /**
     * start is called right after prepareAsync without waiting for the prepared callback; then the
     * stored speed is applied and the callback is told playback is on.
     */
    private void startPlayer(boolean isLyric) {

        player.setDataSource(activity, Uri.parse(path));
        player.prepareAsync();
        player.start();
        player.setSpeed(speed, 1.0f);
        isPause = false;
        if (playEndCallBack != null) {
            playEndCallBack.setLooping(true);
        }
        // Only lyric playback gets the polling thread. The runnable field is set before the thread
        // starts, so pause and resume can reach it.
        if (isLyric) {
            runnable = new ProgressRunnable();
            runnable.stopped = false;
            thread = new Thread(runnable);
            thread.start();
        }
        player.setOnCompletionListener(this);
    }

    /**
     * Background poller that drives highlighting: stopped or isDestroy ends it, while paused only
     * holds back advancing.
     */
    class ProgressRunnable implements Runnable {
        private Object lock = new Object();
        private boolean paused = false;
        private boolean stopped = false;

        public ProgressRunnable() {
        }

        private void resumeLoop() {
            synchronized (lock) {
                paused = false;
                lock.notifyAll();
            }
        }

        private void pauseLoop() {
            synchronized (lock) {
                paused = true;
            }
        }

        @Override
        public void run() {
            if (!isDestroy) {
                try {
                    // Polls without sleeping until it is stopped or destroyed, or until the
                    // timestamp list is gone, empty or used up. Any exception, such as a
                    // NumberFormatException from a timestamp that is not a number, ends the loop
                    // silently.
                    while (true) {
                        if (!stopped && !isDestroy) {
                            if (null != list && null != player
                                    && list.size() > 0 && position < list.size()) {
                                long dur = player.getDuration();//总时间
                                long cur = player.getCurrentPosition();//当前时间
                                // A word fires once the current position reaches its timestamp,
                                // and position then advances, so each timestamp fires once. After
                                // the last word, position resets to 0 and stopped ends the loop.
                                if (null != list && cur < dur
                                        && cur >= Integer.valueOf(list.get(position)) && !paused) {
                                    if (position >= 0 && position <= (conText.size() - 1)) {
                                        // Example: with content "Hello big world" and timestamps
                                        // "0", "500", "1200", the first pass gives start 0 and end
                                        // 5. At 500, findWordOffset moves index to 5 and finds
                                        // "big" at 6, giving the range 6 to 9.
                                        start = findWordOffset(position);//单词所在下标出现的位置
                                        end = start + conText.get(position).length();
                                        if (position < conText.size() - 1) {
                                            position++;
                                        } else {
                                            position = 0;
                                            stopped = true;
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("start", start);
                                    bundle.putInt("end", end);
                                    Log.i(LOG_TAG, "单词位置：" + start + "\t" + end);
                                    Message showHigh = handler.obtainMessage(SHOWHIGH, bundle);
                                    handler.sendMessage(showHigh);
                                }
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {

                }
                // Reached only after the loop ends. If paused is still set, the thread blocks
                // until resumeLoop, and an interrupt from release makes it return.
                synchronized (lock) {
                    while (paused) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /***
     * 文字位置
     */
    private int findWordOffset(int position) {
        // Moves the cursor past the previous word's length, then searches forward for the current
        // word. If the word is not found, the cursor is returned unchanged; since the cursor only
        // moves forward, earlier text is never matched again.
        String word = conText.get(position);
        if (position != 0) {
            index = index + conText.get(position - 1).length();
        }
        if (content.indexOf(word, index) != -1) {
            index = content.indexOf(word, index);
        }
        if (index >= 0 && index < content.length()) {
            Log.i(LOG_TAG, "文字位置：position:" + position + "\nindex:" + index + "\n"
                    + "content-length:" + content.length() + "\n" + "content:" + content.substring(index) + "\n" + conText.get(position).length());
        }
        return index;
    }
}

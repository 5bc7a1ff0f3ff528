/*
 * Plays a queue of audio items in the background with one ExoPlayer, built on first use. Intents
 * reach onStartCommand and drive updateList, playAudio, playAt, togglePlay and stopPlayer, while
 * bound clients read the same state through the public getters and register PlayerListener
 * callbacks. The queue, current index and play type are shared by all of these. playAt is the only
 * method that loads a new media item, and when ExoPlayer reports the end, onAudioCompleted uses
 * the play type to choose the next one. Every notification loop walks a copy of listeners, so a
 * listener may add or remove itself while it is being called.
 */
package com.syrorio.raz.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.syrorio.raz.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.AudioEntity;

/**
 * 音频播放服务：保存播放列表、当前音频和播放模式，在后台播放音频。
 * 页面用 startService 发送 action 控制播放（start_service、list_update、play_change、play_toggle、
 * play_last、play_next、play_seek、stop_service），绑定后读取播放状态并接收回调。
 */
public class AudioPlayerService extends Service {

    /**
     * 播放模式：列表循环
     */
    public static final int PLAY_TYPE_LIST_LOOP = 0;
    /**
     * 播放模式：单曲循环
     */
    public static final int PLAY_TYPE_SINGLE_LOOP = 1;
    /**
     * 播放模式：顺序播放（播完列表停止）
     */
    public static final int PLAY_TYPE_ORDER = 2;

    private final PlayerBinder binder = new PlayerBinder();
    private final List<PlayerListener> listeners = new ArrayList<>();
    /**
     * Items are found with indexOf, so positions depend on AudioEntity's equals.
     */
    private final List<AudioEntity> audioList = new ArrayList<>();
    private SimpleExoPlayer player;
    /**
     * Index into audioList of the item last started, or -1; updateList also resets it when the
     * list is replaced.
     */
    private int currentIndex = -1;
    /**
     * listPage and listOrder are only stored and returned through getters; playback does not use
     * them.
     */
    private int listPage = 1;
    private int listOrder = 1;
    private int playType = PLAY_TYPE_LIST_LOOP;
    /**
     * Last playing state sent to listeners; it drops repeated reports and tells stopPlayer whether
     * a final false is still owed.
     */
    private boolean wasPlaying;

    /**
     * Returned from onBind so that a client in the same process can call the service's public
     * methods directly.
     */
    public class PlayerBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

    /**
     * 播放状态回调。不同页面实现的回调名不同，默认实现把回调转给对应的另一个名字
     */
    public interface PlayerListener {
        /** 开始播放一个新的音频 */
        default void onPlayStart() {
        }

        /**
         * Callers notify through onPlayStateChanged, onPlayPaused and onPlayPositionChanged, and
         * each default forwards to its paired method, so a listener may override either name;
         * overriding the first without calling super skips the second.
         */
        default void onPlayStateChanged(boolean playing) {
            onPlayingChanged(playing);
        }

        default void onPlayingChanged(boolean isPlaying) {
        }

        default void onPlayPaused() {
            onPlayStop();
        }

        default void onPlayStop() {
        }

        default void onPlayResume() {
        }

        default void onPlayError() {
        }

        /** 当前音频播放完毕 */
        default void onCompletion() {
        }

        /** 切换到列表中的另一个音频 */
        default void onPlayPositionChanged(int position, AudioEntity entity) {
            onAudioChanged(position, entity);
        }

        default void onAudioChanged(int index, AudioEntity audio) {
        }

        /** 音频准备完成，duration 为时长（毫秒） */
        default void onProgressChanged(int duration) {
        }
    }

    /**
     * Registered once when the player is built and removed before release.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY) {
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    // READY is also reached again after buffering or a seek, so this can fire more
                    // than once for the same item; an unknown duration arrives as 0.
                    listener.onProgressChanged((int) getDuration());
                }
            } else if (state == Player.STATE_ENDED) {
                onAudioCompleted();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Reports equal to the last value sent are dropped, so listeners only see real
            // changes.
            if (isPlaying == wasPlaying) {
                return;
            }
            wasPlaying = isPlaying;
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPlayStateChanged(isPlaying);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtils.logWarning("音频播放失败：" + error.getMessage());
            // Reset here, so any later isPlaying=false report from the player is dropped as a
            // repeat and listeners learn of the failure only through onPlayError.
            wasPlaying = false;
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPlayError();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, does nothing.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case "start_service":
                // The list is replaced first so that the audio to play is looked up in the new
                // list and not appended to the old one.
                updateList(intent);
                playAudio(intent.getParcelableExtra("audio_entity"));
                break;
            case "list_update":
                updateList(intent);
                break;
            case "play_change":
                playAudio(intent.getParcelableExtra("audio_entity"));
                break;
            case "play_toggle":
                togglePlay();
                break;
            case "play_last":
                // There is no wrap-around. At the first item the index -1 is ignored by playAt,
                // and play_next past the last item does nothing, unlike automatic completion in
                // list-loop mode.
                playAt(currentIndex - 1);
                break;
            case "play_next":
                playAt(currentIndex + 1);
                break;
            case "play_seek":
                // 进度条以秒为单位
                if (player != null) {
                    // Multiplying by 1000L gives milliseconds in long arithmetic, so 90 becomes
                    // 90000; a missing extra seeks to 0.
                    player.seekTo(intent.getIntExtra("audio_seek", 0) * 1000L);
                }
                break;
            case "stop_service":
                stopPlayer();
                stopSelf();
                break;
            default:
                break;
        }
        // START_NOT_STICKY means the system does not restart the service if it kills it.
        return START_NOT_STICKY;
    }

    /**
     * 更新播放列表（分页加载、切换排序后），当前音频的位置随之更新
     */
    private void updateList(Intent intent) {
        ArrayList<AudioEntity> list = intent.getParcelableArrayListExtra("audio_list");
        if (list != null) {
            // The current item is read before the list is cleared so that it can be found again
            // when no audio_entity is sent. For example, an item at index 4 that moves to index 1
            // after re-sorting gives currentIndex 1, and an item that is no longer in the list
            // gives -1.
            AudioEntity current = getCurrentAudio();
            audioList.clear();
            audioList.addAll(list);
            AudioEntity entity = intent.getParcelableExtra("audio_entity");
            if (entity == null) {
                entity = current;
            }
            currentIndex = entity == null ? -1 : audioList.indexOf(entity);
        }
        // When the extras are absent, page and order keep their old values; they are updated even
        // if no list was sent.
        listPage = intent.getIntExtra("audio_list_page", listPage);
        listOrder = intent.getIntExtra("audio_list_order", listOrder);
    }

    private void playAudio(AudioEntity entity) {
        if (entity == null) {
            return;
        }
        // An item that is not in the queue is appended and played from the end, so play_change can
        // grow the list.
        int index = audioList.indexOf(entity);
        if (index < 0) {
            audioList.add(entity);
            index = audioList.size() - 1;
        }
        playAt(index);
    }

    private void playAt(int index) {
        // Out-of-range indexes, including -1, are ignored without any listener call.
        if (index < 0 || index >= audioList.size()) {
            return;
        }
        AudioEntity audio = audioList.get(index);
        // A locked item, or one without a path, triggers onPlayError and leaves currentIndex and
        // the loaded media unchanged.
        if (audio.isLock == 1 || TextUtils.isEmpty(audio.resourceAudioPath)) {
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPlayError();
            }
            return;
        }
        currentIndex = index;
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
            player.addListener(playerListener);
        }
        // setMediaItem replaces whatever was loaded, and playWhenReady makes playback start as
        // soon as preparation finishes.
        player.setMediaItem(MediaItem.fromUri(audio.resourceAudioPath));
        player.prepare();
        player.setPlayWhenReady(true);
        // For each new item, listeners receive onPlayPositionChanged before onPlayStart.
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayPositionChanged(index, audio);
            listener.onPlayStart();
        }
    }

    private void togglePlay() {
        if (player == null) {
            // With no player yet, this starts the current item; if currentIndex is -1, nothing
            // happens.
            playAt(currentIndex);
            return;
        }
        // Read before prepare below, which can move the state to BUFFERING and change what
        // isPlaying returns.
        boolean pause = isPlaying();
        // After the end, a toggle restarts from 0. After an error the player is idle and must be
        // prepared again before it can play.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        } else if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        // Example: a player paused in READY gives pause false, so playWhenReady becomes true and
        // listeners get onPlayResume.
        player.setPlayWhenReady(!pause);
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            if (pause) {
                listener.onPlayPaused();
            } else {
                listener.onPlayResume();
            }
        }
    }

    /**
     * 播放完一个音频后，按播放模式决定下一个
     */
    private void onAudioCompleted() {
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onCompletion();
        }
        // Single loop reloads the same index through playAt instead of seeking.
        if (playType == PLAY_TYPE_SINGLE_LOOP) {
            playAt(currentIndex);
            return;
        }
        int next = currentIndex + 1;
        // With three items in list-loop mode, finishing index 2 gives next 3, which wraps to 0; in
        // order mode playback stops there.
        if (next >= audioList.size()) {
            if (playType == PLAY_TYPE_ORDER) {
                return;
            }
            next = 0;
        }
        // A one-item list wraps to the same index and is not replayed, and a locked next item ends
        // playback instead of being skipped.
        if (next != currentIndex && audioList.get(next).isLock == 0) {
            playAt(next);
        }
    }

    private void stopPlayer() {
        if (player != null) {
            // The listener is removed before release so that release sends no further callbacks
            // into this service.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        // The final false is sent only if listeners were last told that audio was playing;
        // onPlayPaused then goes to every listener in any case.
        if (wasPlaying) {
            wasPlaying = false;
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPlayStateChanged(false);
            }
        }
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayPaused();
        }
    }

    public void addPlayerListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public List<AudioEntity> getAudioList() {
        // Returns the live list, so changes made by a caller alter the queue and can leave
        // currentIndex pointing elsewhere.
        return audioList;
    }

    public AudioEntity getCurrentAudio() {
        return currentIndex >= 0 && currentIndex < audioList.size() ? audioList.get(currentIndex) : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getListPage() {
        return listPage;
    }

    public int getListOrder() {
        return listOrder;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        // Not range-checked; any value other than single loop and order behaves as list loop in
        // onAudioCompleted.
        this.playType = playType;
    }

    public boolean isPlaying() {
        // Paused, idle or ended players report false.
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    /** 当前播放位置（毫秒） */
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** 时长（毫秒），未知时为 0 */
    public long getDuration() {
        // ExoPlayer reports an unknown length as a negative value, which becomes 0 here.
        if (player == null || player.getDuration() < 0) {
            return 0;
        }
        return player.getDuration();
    }

    public int getBufferedPercent() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        // Cleared after stopPlayer so that listeners still get the final stop callbacks.
        listeners.clear();
        super.onDestroy();
    }
}

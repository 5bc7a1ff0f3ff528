// Stand-in for ijkplayer's ExoPlayer module (not served here): only what this app calls.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

/**
 * The ijkplayer interface over ExoPlayer: {@link #prepareAsync()} builds a {@link SimpleExoPlayer} for the
 * source, {@link #start()} may come before the player is ready (it then plays once ready); the subclass
 * turns ExoPlayer's state changes, which come to this listener, into prepared / buffering / completion / error events.
 */
public class IjkExo2MediaPlayer extends AbstractMediaPlayer implements AnalyticsListener {
    protected final Context mAppContext;
    protected SimpleExoPlayer mInternalPlayer;
    protected Uri mDataSource;
    protected boolean isPreparing;
    protected boolean isBuffering;
    protected boolean isLastReportedPlayWhenReady;
    protected int lastReportedPlaybackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        mDataSource = uri;
    }

    @Override
    public void setDataSource(String path) {
        mDataSource = path == null ? null : Uri.parse(path);
    }

    @Override
    public void prepareAsync() {
        // Calling prepare again releases the previous ExoPlayer and starts over. The library's
        // player instead throws IllegalStateException when prepareAsync is called on a player that
        // is already prepared.
        if (mInternalPlayer != null) {
            releasePlayer();
        }
        if (mDataSource == null) {
            notifyOnError(MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        mInternalPlayer = new SimpleExoPlayer.Builder(mAppContext).build();
        // This class overrides no AnalyticsListener method, so registering it reports nothing by
        // itself. The library's player sends prepared, buffering and completion events from
        // ExoPlayer's state changes on its own.
        mInternalPlayer.addAnalyticsListener(this);
        mInternalPlayer.setPlaybackParameters(playbackParameters);
        mInternalPlayer.setMediaItem(MediaItem.fromUri(mDataSource));
        isPreparing = true;
        isBuffering = false;
        isLastReportedPlayWhenReady = false;
        lastReportedPlaybackState = Player.STATE_IDLE;
        mInternalPlayer.setPlayWhenReady(playWhenReady);
        mInternalPlayer.prepare();
    }

    @Override
    public void start() {
        playWhenReady = true;
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        playWhenReady = false;
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
        }
    }

    @Override
    public void reset() {
        releasePlayer();
        mDataSource = null;
        playWhenReady = false;
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) {
            return false;
        }
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public long getDuration() {
        if (mInternalPlayer == null) {
            return 0;
        }
        long duration = mInternalPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    /** Playback speed and pitch (1.0 = normal). */
    public void setSpeed(float speed, float pitch) {
        playbackParameters = new PlaybackParameters(speed, pitch);
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    private void releasePlayer() {
        if (mInternalPlayer != null) {
            mInternalPlayer.removeAnalyticsListener(this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        isPreparing = false;
        isBuffering = false;
    }
}

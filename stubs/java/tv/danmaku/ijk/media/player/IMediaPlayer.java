// Stand-in for ijkplayer (not served here): only what this app calls.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

/** A media player: a source, then prepare, start, pause, stop, release; listeners for its events. */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * Neither setDataSource here declares IOException, unlike ijkplayer's, which callers must
     * catch.
     */
    void setDataSource(Context context, Uri uri);

    void setDataSource(String path);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}

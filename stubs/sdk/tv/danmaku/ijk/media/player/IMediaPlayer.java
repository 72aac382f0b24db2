// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry here serves; it has no decoder (no native code).
package tv.danmaku.ijk.media.player;

import java.io.IOException;

/**
 * Declares only part of ijkplayer's IMediaPlayer, which also has members such as setSurface,
 * setVolume and getVideoWidth.
 */
public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void setDisplay(android.view.SurfaceHolder holder);

    void seekTo(long msec);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    boolean isPlayable();

    /** ms */
    long getCurrentPosition();

    /** ms */
    long getDuration();

    void setOnPreparedListener(OnPreparedListener l);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener l);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener l);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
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

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}

// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry here serves; it has no decoder (no native code).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Media player without a decoder: prepareAsync reports onError(MEDIA_ERROR_UNKNOWN) through the
 * listener on the main thread, so the player never becomes prepared, playable or playing.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    private OnPreparedListener onPrepared;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnBufferingUpdateListener onBufferingUpdate;

    @Override
    public void setDataSource(String path) throws IOException {
        if (dataSource != null) {
            throw new IllegalStateException("setDataSource in state initialized; call reset() first");
        }
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync without a data source");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onError != null) {
                    onError.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public void setDisplay(android.view.SurfaceHolder holder) {
    }

    /** Not prepared: nothing to seek, start, pause or stop. */
    @Override
    public void seekTo(long msec) {
    }

    public void setSpeed(float speed) {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void reset() {
        main.removeCallbacksAndMessages(null);
        dataSource = null;
    }

    @Override
    public void release() {
        reset();
        onPrepared = null;
        onVideoSizeChanged = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
        onBufferingUpdate = null;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChanged = l; }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    @Override
    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    @Override
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBufferingUpdate = l; }
}

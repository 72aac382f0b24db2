// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry here serves: no decoder, no picture, no native code.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Media player without a decoder. prepareAsync reads the media's first line on a background thread
 * (an http(s) URL, a file: URL or a file path) and takes the length from its "duration-ms=" field;
 * media that cannot be read or carries no length reports onError(MEDIA_ERROR_UNKNOWN). Once
 * prepared, the position moves with the clock (times the speed) while playing; at the end the
 * player stops and reports completion. Listeners are called on the main thread.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private static final Pattern DURATION = Pattern.compile("duration-ms=(\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    /** Raised by reset(), so that a read still running for an old source is dropped. */
    private int generation;
    private boolean prepared, playing;
    private long duration, position, startedAt;
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    /**
     * The video-size, info and buffering listeners are kept but never called in this stub, whereas
     * ijkplayer calls them with the decoded picture size, rendering and buffering events.
     */
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnBufferingUpdateListener onBufferingUpdate;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletion != null) {
                onCompletion.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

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
        final String source = dataSource;
        final int gen = generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long length = readDuration(source);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) {
                            return;
                        }
                        if (length < 0) {
                            if (onError != null) {
                                // The listener's return value is dropped here; ijkplayer, like
                                // Android's MediaPlayer, goes on to call the completion listener
                                // when onError returns false.
                                onError.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                            }
                            return;
                        }
                        duration = length;
                        position = 0;
                        prepared = true;
                        if (onPrepared != null) {
                            onPrepared.onPrepared(IjkMediaPlayer.this);
                        }
                    }
                });
            }
        }, "ijk-prepare").start();
    }

    /** The length in ms the media's first line names, or -1. */
    private static long readDuration(String source) {
        // Only a short text line is read, where ijkplayer opens the media with its decoder, so a
        // real audio or video file without a duration-ms= line reports an error here.
        try (InputStream in = source.matches("(?i)(https?|file):.*") ? new URL(source).openStream() : new FileInputStream(source)) {
            StringBuilder line = new StringBuilder();
            for (int c; line.length() < 256 && (c = in.read()) != -1 && c != '\n'; ) {
                line.append((char) c);
            }
            Matcher m = DURATION.matcher(line);
            return m.find() ? Long.parseLong(m.group(1)) : -1;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * Empty in this stub, so nothing is drawn; ijkplayer renders the decoded video onto the
     * holder's surface.
     */
    @Override
    public void setDisplay(android.view.SurfaceHolder holder) {
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(duration, msec));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        main.removeCallbacks(complete);
        main.postDelayed(complete, (long) Math.ceil((duration - position) / speed));
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(complete);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        main.removeCallbacks(complete);
        generation++;
        dataSource = null;
        prepared = false;
        playing = false;
        duration = 0;
        position = 0;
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
        return playing;
    }

    @Override
    public boolean isPlayable() {
        return prepared;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getDuration() {
        return duration;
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

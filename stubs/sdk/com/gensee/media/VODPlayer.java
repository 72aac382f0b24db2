// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;
import com.gensee.vod.VodSite;

/**
 * On-demand player of a replay VodSite found (its length comes from the site). play reports
 * onInit with that length and starts; the position then advances with the clock, reported by
 * onPosition each second, until the end (onPlayStop). pause, resume, seekTo and stop act on that
 * clock and report onPlayPause, onPlayResume, onSeek and onPlayStop. Nothing is decoded. Callbacks
 * come on the main thread; positions and lengths in ms.
 */
public class VODPlayer {
    /** onError code when the replay was not found. */
    public static final int ERR_OPEN_FAILED = -103;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private VodObject vod;
    private boolean playing, videoClosed;
    /** Position when last paused or sought, and the clock time playing resumed from there. */
    private int position;
    private long resumedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || listener == null) return;
            int now = position();
            if (now >= vod.getDuration()) {
                position = vod.getDuration();
                playing = false;
                listener.onPosition(position);
                listener.onPlayStop();
                return;
            }
            listener.onPosition(now);
            main.postDelayed(this, 1000);
        }
    };

    public void setGSVideoView(GSVideoViewEx view) { videoView = view; }

    public void setGSDocViewGx(GSDocViewGx view) { docView = view; }

    /** Closes or opens the video stream of the replay; false: nothing is open. */
    public boolean videoSet(boolean close, OnTaskRet ret) {
        if (vod == null) return false;
        videoClosed = close;
        if (ret != null) ret.onTaskRet(true, 0, null);
        return true;
    }

    /** Opens vodId (from VodSite.OnVodListener.onVodObject) and reports through listener. */
    public void play(final String vodId, OnVodPlayListener l, String recordId) {
        listener = l;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                vod = VodSite.found(vodId);
                if (vod == null) {
                    listener.onError(ERR_OPEN_FAILED);
                    return;
                }
                position = 0;
                resumedAt = SystemClock.uptimeMillis();
                playing = true;
                listener.onInit(0, vod.isHasVideo(), vod.getDuration());
                main.postDelayed(tick, 1000);
            }
        });
    }

    private int position() {
        return playing ? (int) Math.min(vod.getDuration(), position + SystemClock.uptimeMillis() - resumedAt) : position;
    }

    public boolean pause() {
        if (!playing) return false;
        position = position();
        playing = false;
        main.removeCallbacks(tick);
        report(new Runnable() {
            @Override
            public void run() {
                listener.onPlayPause();
            }
        });
        return true;
    }

    public boolean resume() {
        if (vod == null || playing || position >= vod.getDuration()) return false;
        resumedAt = SystemClock.uptimeMillis();
        playing = true;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onPlayResume();
            }
        });
        main.postDelayed(tick, 1000);
        return true;
    }

    /** Position in ms. */
    public boolean seekTo(int to) {
        if (vod == null) return false;
        position = Math.max(0, Math.min(to, vod.getDuration()));
        resumedAt = SystemClock.uptimeMillis();
        final int at = position;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onSeek(at);
            }
        });
        return true;
    }

    public boolean stop() {
        if (vod == null) return false;
        position = position();
        playing = false;
        main.removeCallbacks(tick);
        report(new Runnable() {
            @Override
            public void run() {
                listener.onPlayStop();
            }
        });
        return true;
    }

    private void report(final Runnable call) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) call.run();
            }
        });
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        playing = false;
        vod = null;
        listener = null;
        videoView = null;
        docView = null;
    }

    /** Playback events; positions and durations in ms. */
    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration);

        void onPosition(int position);

        void onSeek(int position);

        void onPlayPause();

        void onPlayResume();

        void onPlayStop();

        void onError(int errCode);
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

/**
 * On-demand player. There is no VOD service to open a recording from, so play answers
 * onError(ERR_OPEN_FAILED) on the main thread and nothing is ever open: pause, resume, seekTo and
 * stop return false.
 */
public class VODPlayer {
    /** onError code when the recording cannot be opened. */
    public static final int ERR_OPEN_FAILED = -103;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;

    public void setGSVideoView(GSVideoViewEx view) { videoView = view; }

    public void setGSDocViewGx(GSDocViewGx view) { docView = view; }

    /** Opens or closes the video stream; false: nothing is open. */
    public boolean videoSet(boolean close, OnTaskRet ret) {
        return false;
    }

    /** Opens vodId (from VodSite.OnVodListener.onVodObject) and reports through listener. */
    public void play(String vodId, OnVodPlayListener l, String recordId) {
        listener = l;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ERR_OPEN_FAILED);
                }
            }
        });
    }

    public boolean pause() { return false; }

    public boolean resume() { return false; }

    /** Position in ms. */
    public boolean seekTo(int position) { return false; }

    public boolean stop() { return false; }

    public void release() {
        main.removeCallbacksAndMessages(null);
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

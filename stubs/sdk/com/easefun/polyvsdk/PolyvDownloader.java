// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.video.PolyvVideoUtil;

import java.io.File;

/**
 * Download task of one video at one bitrate (see PolyvDownloaderManager). There is no video service
 * to download from: a started task fails on the main thread with onDownloadFail(NETWORK_UNREACHABLE).
 */
public class PolyvDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitrate;
    private boolean downloading, allowAdaptiveBitrate;
    private IPolyvDownloaderVideoInfoListener videoInfoListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderProgressListener2 progressListener;
    private IPolyvDownloaderStartListener2 startListener;
    private IPolyvDownloaderStopListener stopListener;
    private IPolyvDownloaderWaitingListener waitingListener;

    private final Runnable fail = new Runnable() {
        @Override
        public void run() {
            downloading = false;
            if (progressListener != null) {
                progressListener.onDownloadFail(new PolyvDownloaderErrorReason(PolyvDownloaderErrorReason.ErrorType.NETWORK_UNREACHABLE));
            }
        }
    };

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setAllowAdaptiveBitrate(boolean allow) {
        allowAdaptiveBitrate = allow;
    }

    public void start(Context context) {
        if (downloading) {
            return;
        }
        downloading = true;
        MAIN.post(fail);
    }

    /** Stops a running task; its stop listener is told. */
    void stop() {
        if (!downloading) {
            return;
        }
        MAIN.removeCallbacks(fail);
        downloading = false;
        if (stopListener != null) {
            stopListener.onStop();
        }
    }

    /** Stops the task and deletes the video's files from the download directories. */
    public boolean delete() {
        stop();
        boolean ok = true;
        for (File f : PolyvVideoUtil.localFiles(vid)) {
            ok &= deleteTree(f);
        }
        return ok;
    }

    private static boolean deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        return f.delete();
    }

    public void setTorlevoDownloadVideoInfoListener(IPolyvDownloaderVideoInfoListener l) { videoInfoListener = l; }

    public void setTorlevoDownloadSpeedListener(IPolyvDownloaderSpeedListener l) { speedListener = l; }

    public void setTorlevoDownloadProressListener2(IPolyvDownloaderProgressListener2 l) { progressListener = l; }

    public void setTorlevoDownloadStartListener2(IPolyvDownloaderStartListener2 l) { startListener = l; }

    public void setTorlevoDownloadStopListener(IPolyvDownloaderStopListener l) { stopListener = l; }

    public void setTorlevoDownloadWaitingListener(IPolyvDownloaderWaitingListener l) { waitingListener = l; }
}

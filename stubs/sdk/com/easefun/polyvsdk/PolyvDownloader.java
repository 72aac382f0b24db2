// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here).
// Where the SDK would reach the video service, this reaches the replacement server (system property server_url).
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download task of one video at one bitrate (see PolyvDownloaderManager). A started task fetches the
 * video from the service (PolyvSDKClient.getVideoUrl) on a background thread into the download
 * directory, as a hidden part file renamed to PolyvVideoUtil.fileName when complete, so that
 * PolyvVideoUtil finds only whole copies. Listeners are called on the main thread: onStart, then
 * onDownload(current, total) per chunk and onDownloadSuccess(bitrate), or
 * onDownloadFail(NETWORK_UNREACHABLE) when the service or the directory can't be had.
 */
public class PolyvDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitrate;
    private volatile boolean downloading;
    private boolean allowAdaptiveBitrate;
    private IPolyvDownloaderVideoInfoListener videoInfoListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderProgressListener2 progressListener;
    private IPolyvDownloaderStartListener2 startListener;
    private IPolyvDownloaderStopListener stopListener;
    private IPolyvDownloaderWaitingListener waitingListener;
    /** The running fetch; a stopped task's thread sees it replaced and quits. */
    private volatile Thread worker;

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
        if (startListener != null) {
            startListener.onStart();
        }
        final File dir = PolyvSDKClient.getInstance().getDownloadDir();
        final String url = PolyvSDKClient.getInstance().getVideoUrl(vid, bitrate);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(Thread.currentThread(), dir, url);
            }
        }, "polyv-download");
        worker.start();
    }

    private void fetch(Thread self, File dir, String url) {
        File part = dir == null ? null : new File(dir, "." + PolyvVideoUtil.fileName(vid, bitrate) + ".part");
        try {
            if (part == null || !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("no download directory");
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            final long total = c.getContentLengthLong();
            long done = 0, begin = System.currentTimeMillis();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (worker != self) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final long current = done;
                    final int speed = (int) (done * 1000 / Math.max(1, System.currentTimeMillis() - begin));
                    post(self, new Runnable() {
                        @Override
                        public void run() {
                            if (speedListener != null) {
                                speedListener.onSpeed(speed);
                            }
                            if (progressListener != null) {
                                progressListener.onDownload(current, total < 0 ? current : total);
                            }
                        }
                    });
                }
            }
            if (worker != self) {
                part.delete();
                return;
            }
            if (!part.renameTo(new File(dir, PolyvVideoUtil.fileName(vid, bitrate)))) {
                throw new IOException("cannot keep " + part);
            }
            post(self, new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    if (progressListener != null) {
                        progressListener.onDownloadSuccess(bitrate);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (part != null) {
                part.delete();
            }
            post(self, new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    if (progressListener != null) {
                        progressListener.onDownloadFail(new PolyvDownloaderErrorReason(PolyvDownloaderErrorReason.ErrorType.NETWORK_UNREACHABLE));
                    }
                }
            });
        }
    }

    /** Runs r on the main thread unless the task was stopped meanwhile. */
    private void post(final Thread self, final Runnable r) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (worker == self) {
                    r.run();
                }
            }
        });
    }

    /** Stops a running task; its stop listener is told. */
    void stop() {
        if (!downloading) {
            return;
        }
        worker = null;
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

    public void setPolyvDownloadVideoInfoListener(IPolyvDownloaderVideoInfoListener l) { videoInfoListener = l; }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener l) { speedListener = l; }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 l) { progressListener = l; }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 l) { startListener = l; }

    public void setPolyvDownloadStopListener(IPolyvDownloaderStopListener l) { stopListener = l; }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener l) { waitingListener = l; }
}

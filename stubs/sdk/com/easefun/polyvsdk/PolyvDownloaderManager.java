// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

/** Keeps one PolyvDownloader per video and bitrate. */
public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();
    private static int queueCount = 1;

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    /** How many tasks may download at the same time. */
    public static synchronized void setDownloadQueueCount(int count) {
        queueCount = count;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        PolyvDownloader d = DOWNLOADERS.get(key(vid, bitrate));
        if (d == null) {
            d = new PolyvDownloader(vid, bitrate);
            DOWNLOADERS.put(key(vid, bitrate), d);
        }
        return d;
    }

    /** Stops the task and removes it from the manager; returns it (a fresh one if none was kept) for delete(). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader d = DOWNLOADERS.remove(key(vid, bitrate));
        if (d == null) {
            d = new PolyvDownloader(vid, bitrate);
        }
        d.stop();
        return d;
    }

    /** Tasks start downloading as soon as they are started, so none ever waits in a queue. */
    public static synchronized boolean isWaitingDownload(String vid, int bitrate) {
        return false;
    }

    public static synchronized void stopAll() {
        for (PolyvDownloader d : DOWNLOADERS.values()) {
            d.stop();
        }
    }
}

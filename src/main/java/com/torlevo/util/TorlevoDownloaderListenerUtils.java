/*
 * Routes download events from the video SDK to app listeners, keyed by an integer video id. start
 * makes the caller the single data listener for that id, puts one adapter object on the SDK
 * downloader for vid and bitrate, and starts that downloader unless it is already downloading.
 * Each SDK event passes through the adapter to the data listener first and then to every listener
 * added with registerReceiver for the same id. A successful download removes both kinds of
 * listener for the id and clears the SDK downloader, while a failure leaves them registered.
 * getInstance hands out one shared instance that holds this state.
 */
package com.torlevo.util;

import android.content.Context;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.torlevo.interfaces.TorlevoDownloaderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * description: Torlevo Downloader Listener tool Classes
 */
public class TorlevoDownloaderListenerUtils {

    /**
     * Shared instance, created on the first getInstance call, that owns both listener maps.
     */
    private static TorlevoDownloaderListenerUtils downloaderListeners;
    /**
     * Listeners added by registerReceiver, per video id; each one receives every event for its id,
     * after the data listener.
     */
    private HashMap<Integer, ArrayList<TorlevoDownloaderListener>> torlevoDownloaderListenerHashMap;
    /**
     * At most one data listener per video id, set by start; a later start for the same id replaces
     * it.
     */
    private HashMap<Integer, TorlevoDownloaderListener> dataListenerHashMap;

    /**
     * The whole check runs under the class lock, so concurrent first calls all receive the same
     * object.
     */
    public static TorlevoDownloaderListenerUtils getInstance() {
        synchronized (TorlevoDownloaderListenerUtils.class) {
            if (downloaderListeners == null) {
                synchronized (TorlevoDownloaderListenerUtils.class) {
                    if (downloaderListeners == null) {
                        downloaderListeners = new TorlevoDownloaderListenerUtils();
                    }
                }
            }
            return downloaderListeners;
        }
    }

    /**
     * Package-private, so code in this package can also build separate instances alongside the
     * shared one.
     */
    TorlevoDownloaderListenerUtils() {
        torlevoDownloaderListenerHashMap = new HashMap<>();
        dataListenerHashMap = new HashMap<>();
    }

    /**
     * Enqueuing video download
     *
     * @param context Context
     * @param videoId videoId
     * @param vid     vid
     * @param bitrate download bitrate
     */
    public void start(final Context context, final int videoId, final String vid, final int bitrate,
                      final TorlevoDownloaderListener downloaderListener) {

        // Registered before any SDK listener is set, so the first callback can already reach this
        // listener.
        registerDataReceiver(videoId, downloaderListener);
        // One adapter fills all six SDK listener roles and tags each event with this videoId and
        // vid.
        TorlevoDownloaderVideoInfoListener torlevoDownloaderVideoInfoListener = new TorlevoDownloaderVideoInfoListener(videoId, vid);

        PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        //Allow adaptive bitrate
        torlevoDownloader.setAllowAdaptiveBitrate(true);
        // Listeners are set even when the downloader is already running, so a repeated start sends
        // its later events through the new adapter and its videoId.
        torlevoDownloader.setPolyvDownloadVideoInfoListener(torlevoDownloaderVideoInfoListener);
        torlevoDownloader.setPolyvDownloadSpeedListener(torlevoDownloaderVideoInfoListener);
        torlevoDownloader.setPolyvDownloadProressListener2(torlevoDownloaderVideoInfoListener);
        torlevoDownloader.setPolyvDownloadStartListener2(torlevoDownloaderVideoInfoListener);
        torlevoDownloader.setPolyvDownloadStopListener(torlevoDownloaderVideoInfoListener);
        torlevoDownloader.setPolyvDownloadWaitingListener(torlevoDownloaderVideoInfoListener);
        // Do not start again if the downloader is already running
        if (torlevoDownloader.isDownloading()) {
            return;
        }

        torlevoDownloader.start(context);
    }

    /**
     * Adds a listener that receives all callbacks for the given video
     */
    public void registerReceiver(int videoId, final TorlevoDownloaderListener downloaderListener) {
        // getListeners returns the stored list or a new empty one, and the put below stores a new
        // list. A listener added twice is kept twice and notified twice per event.
        ArrayList<TorlevoDownloaderListener> listeners = getListeners(videoId);
        listeners.add(downloaderListener);
        torlevoDownloaderListenerHashMap.put(videoId, listeners);
    }

    /**
     * Removes all listeners registered for the given video
     */
    void removeVidMap(int videoId) {
        // Clearing the list empties it for any code that still holds a reference to it, not just
        // for this map.
        if (torlevoDownloaderListenerHashMap != null) {
            ArrayList<TorlevoDownloaderListener> list = torlevoDownloaderListenerHashMap.get(videoId);
            if (list != null) {
                list.clear();
            }
            // Putting null and then removing leaves the id with no entry at all.
            torlevoDownloaderListenerHashMap.put(videoId, null);
            torlevoDownloaderListenerHashMap.remove(videoId);
        }

        if (dataListenerHashMap != null) {
            dataListenerHashMap.put(videoId, null);
            dataListenerHashMap.remove(videoId);
        }
    }

    /**
     * Removes all listeners whose class name equals the given name
     */
    public void removeClass(String className) {
        // Matches on runtime class name, so every instance of that class is dropped from every
        // video id, for example all listeners of one screen class.
        if (torlevoDownloaderListenerHashMap != null) {
            for (int videoId : torlevoDownloaderListenerHashMap.keySet()) {
                ArrayList<TorlevoDownloaderListener> list = torlevoDownloaderListenerHashMap.get(videoId);
                if (list != null) {
                    // The index steps back after each removal so the element shifted into slot i
                    // is also checked; with [A, B, B] and B's class, index 1 is removed, then the
                    // new index 1 is checked and removed too.
                    for (int i = 0; i < list.size(); ++i) {
                        if (list.get(i) != null && list.get(i).getClass().getName().equals(className)) {
                            list.remove(i);
                            --i;
                        }
                    }
                }

                // Lists that become empty stay mapped under their id; non-empty ones are put back
                // as the same object.
                if (list.size() > 0) {
                    torlevoDownloaderListenerHashMap.put(videoId, list);
                }
            }
        }

        if (dataListenerHashMap != null) {
            // Iterator.remove is used so entries can be dropped while walking the key set.
            Iterator<Integer> iterator = dataListenerHashMap.keySet().iterator();
            while (iterator.hasNext()) {
                int videoId = iterator.next();
                TorlevoDownloaderListener listener = dataListenerHashMap.get(videoId);
                if (listener != null && listener.getClass().getName().equals(className)) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Obtain Listeners
     */
    private ArrayList<TorlevoDownloaderListener> getListeners(int videoId) {
        // Recreates the map if it is absent, so callers never see a null map.
        if (torlevoDownloaderListenerHashMap == null) {
            torlevoDownloaderListenerHashMap = new HashMap<>();
        }

        ArrayList<TorlevoDownloaderListener> list = torlevoDownloaderListenerHashMap.get(videoId);
        // A missing entry yields a new empty list that is not stored: registerReceiver stores it
        // itself, and callbacks only iterate it, so an id with no listeners costs nothing.
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Sets the single data listener for the video; a later call replaces it
     */
    private void registerDataReceiver(int videoId, final TorlevoDownloaderListener downloaderListener) {
        // One data listener per id, so put replaces any earlier listener for the same id.
        dataListenerHashMap.put(videoId, downloaderListener);
    }

    /**
     * Get the data listener of the video
     */
    private TorlevoDownloaderListener getDataListeners(int videoId) {
        if (dataListenerHashMap == null) {
            dataListenerHashMap = new HashMap<>();
        }
        // Null when start was never called for the id, or after a success or removeClass removed
        // the entry.
        return dataListenerHashMap.get(videoId);
    }

    /**
     * The SDK callbacks carry no video id, so this adapter keeps videoId and vid and adds them to
     * every event it forwards.
     */
    class TorlevoDownloaderVideoInfoListener implements IPolyvDownloaderVideoInfoListener, IPolyvDownloaderSpeedListener,
            IPolyvDownloaderProgressListener2, IPolyvDownloaderStartListener2, IPolyvDownloaderStopListener,
            IPolyvDownloaderWaitingListener {

        String vid;
        int videoId;

        public TorlevoDownloaderVideoInfoListener(int videoId, String vid) {
            this.vid = vid;
            this.videoId = videoId;
        }

        @Override
        public void onDownload(long current, long total) {
            // Converts byte counts to a percentage: current 512 and total 2048 give 512 * 100 /
            // 2048 = 25. A total of 0 leaves 0 instead of dividing by zero, and the product is
            // computed in long before the cast.
            int progress = 0;
            if (total != 0) {
                progress = (int) (current * 100 / total);
            }

            // Caps the value so a current count above the total still reports 100.
            if (progress >= 100) {
                progress = 100;
            }

            // Each listener gets the raw counts first and then the percentage, with the data
            // listener before the registered list.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onDownload(videoId, vid, current, total);
                dataListener.onDownloadProgress(videoId, vid, progress);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            // Null entries in the list are skipped, and size is read again on each pass of the
            // loop.
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onDownload(videoId, vid, current, total);
                    listener.onDownloadProgress(videoId, vid, progress);
                }
            }
        }

        /**
         * After dispatch, the success path is the only one that removes this id's listeners.
         */
        @Override
        public void onDownloadSuccess(int bitrate) {
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onDownloadSuccess(videoId, vid, bitrate);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onDownloadSuccess(videoId, vid, bitrate);
                }
            }
            // Removal runs only after every listener has been told of the success, then the SDK
            // downloader for vid and the reported bitrate is cleared.
            removeVidMap(videoId);
            PolyvDownloaderManager.clearPolyvDownload(vid, bitrate);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason error) {
            // Failure keeps all registrations, so a later start for the same id still reaches the
            // listeners added by registerReceiver.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onDownloadFail(videoId, vid, error);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onDownloadFail(videoId, vid, error);
                }
            }
        }

        @Override
        public void onSpeed(int speed) {
            // The speed value is passed on unchanged, in whatever unit the SDK reports it.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onSpeed(videoId, vid, speed);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onSpeed(videoId, vid, speed);
                }
            }
        }

        @Override
        public void onStart() {
            // Sent when the SDK reports that the download has begun; same order as every other
            // event: data listener, then registered ones.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onStart(videoId, vid);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onStart(videoId, vid);
                }
            }
        }

        @Override
        public void onStop() {
            // A stop keeps listeners registered, unlike success, so the same listeners hear a
            // later restart.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onStop(videoId, vid);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onStop(videoId, vid);
                }
            }
        }

        @Override
        public void onVideoInfo(PolyvVideoVO videoVO) {
            // The video object from the SDK is passed on as is, to both the data listener and the
            // registered ones.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onVideoInfo(videoId, vid, videoVO);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onVideoInfo(videoId, vid, videoVO);
                }
            }
        }

        @Override
        public void onEnterWaiting() {
            // Sent when the SDK puts this download into its waiting state; listeners stay
            // registered.
            TorlevoDownloaderListener dataListener = getDataListeners(videoId);
            if (dataListener != null) {
                dataListener.onEnterWaiting(videoId, vid);
            }

            ArrayList<TorlevoDownloaderListener> list = getListeners(videoId);
            for (int i = 0; i < list.size(); ++i) {
                TorlevoDownloaderListener listener = list.get(i);
                if (listener != null) {
                    listener.onEnterWaiting(videoId, vid);
                }
            }
        }
    }
}

/*
 * Stores download entries through TorlevoDownInfoHelper, skipping video ids already stored. Then
 * it either starts the download service at once or first fetches the course's video tree through
 * MainPresenter and caches it as JSON in an OfflineCourseInfo row. Callers hear back through
 * OnDownLoadListeners: end() after the service is started, and fail() only when the tree request
 * errors. getTorlevoDownloadInfo splits a course's stored entries into finished and unfinished by
 * progress.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;

import com.lordebex.tools.GsonUtils;
import com.renvenia.jiaozie.helper.OfflineCourseInfoHelper;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.info.OfflineCourseInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers Torlevo video downloads locally, refreshes the stored course catalog, then starts the
 * download service.
 */
public class TorlevoDownLoadTools {
    /**
     * A new video id is inserted and triggers the catalog refresh; an id already stored skips both
     * the insert and the refresh and restarts the service for that video.
     */
    public static void startDownLoad(Context context, MainPresenter presenter, TorlevoDownloadInfo downloadInfo, OnDownLoadListeners downLoadListeners) {
        TorlevoDownloadInfo existDownInfo = TorlevoDownInfoHelper.getInstance().query(downloadInfo.getVideoId());
        if (existDownInfo == null) {
            TorlevoDownInfoHelper.getInstance().insert(downloadInfo);
            // The refresh uses the record's own tcId; if that is 0, downLoad starts the service
            // without any network call.
            downLoad(context, presenter, downloadInfo.getTcId(), downloadInfo.getTcName(), downloadInfo.getVideoId(), downLoadListeners);
        } else {
            InitIntentService.startVideoDownLoad(context, true, true, downloadInfo.getVideoId());
            if (downLoadListeners != null) {
                downLoadListeners.end();
            }
        }
    }


    /**
     * Each entry whose video id is not yet stored gets a new record; its tcId comes from the
     * entry, while tcName comes from the parameter. s counts the inserts: 5 entries with 2 already
     * stored gives s = 3 and a catalog fetch for the tcId parameter.
     */
    public static void startDownLoad(Context context, MainPresenter presenter, int tcId, String tcName, List<VideoCatalogInfo> list, OnDownLoadListeners downLoadListeners) {
        int s = 0;
        for (int i = 0; i < list.size(); i++) {
            VideoCatalogInfo info = list.get(i);
            TorlevoDownloadInfo existDownInfo = TorlevoDownInfoHelper.getInstance().query(info.getVideoId());
            if (existDownInfo == null) {
                TorlevoDownloadInfo downloadInfo = new TorlevoDownloadInfo();
                downloadInfo.setTitle(info.getName());
                downloadInfo.setTcName(tcName);
                downloadInfo.setVideoId(info.getVideoId());
                downloadInfo.setTcId(info.getTcId());
                TorlevoDownInfoHelper.getInstance().insert(downloadInfo);
                s += 1;
            }
        }
        // When every entry, or an empty list, was already stored, nothing was inserted, so the
        // service is started without a video id and no catalog is fetched.
        if (s == 0) {
            InitIntentService.startVideoDownLoad(context, true, true);
            if (downLoadListeners != null) {
                downLoadListeners.end();
            }
        } else {
            // Passes videoId 0, unlike the single-video path, which passes the inserted video's
            // id.
            downLoad(context, presenter, tcId, tcName, 0, downLoadListeners);
        }
    }


    private static void downLoad(Context context, MainPresenter presenter, int tcId, String tcName, int videoId, OnDownLoadListeners downLoadListeners) {
        // A tcId of 0 skips the catalog fetch and goes straight to starting the service.
        if (tcId == 0) {
            InitIntentService.startVideoDownLoad(context, true, true);
            if (downLoadListeners != null) {
                downLoadListeners.end();
            }
        } else {
            presenter.loadVideoTree(tcId, new DataCallBack<ArrayList<VideoCatalogInfo>>() {
                @Override
                public void onSuccess(ArrayList<VideoCatalogInfo> info) {
                    // The whole fetched tree is serialized; comparing it with the stored string
                    // means the row is written only when its catalog differs, for example on first
                    // download or after the server tree changes.
                    String jsonStr = GsonUtils.getInstance().toJson(info);
                    OfflineCourseInfo offlineCourseInfo = OfflineCourseInfoHelper.getInstance().formTcId(tcId);
                    // With no row for this course yet, a new one is built from the given name and
                    // id, and it is saved by the comparison below.
                    if (offlineCourseInfo == null) {
                        offlineCourseInfo = new OfflineCourseInfo();
                        offlineCourseInfo.setName(tcName);
                        offlineCourseInfo.setTcId(tcId);
                    }
                    if (!jsonStr.equals(offlineCourseInfo.getCatalogStr())) {
                        offlineCourseInfo.setCatalogStr(jsonStr);
                        OfflineCourseInfoHelper.getInstance().instarOrupdate(offlineCourseInfo);
                    }
                    // The service is started only after the catalog step, inside the success
                    // callback; on error it is not started and only fail(message) is called.
                    InitIntentService.startVideoDownLoad(context, true, true, videoId);
                    if (downLoadListeners != null) {
                        downLoadListeners.end();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (downLoadListeners != null) {
                        downLoadListeners.fail(message);
                    }
                }
            });
        }
    }

    /**
     * The helper's list is loaded per course; a null result is passed on as null, not as an empty
     * list, so callers must handle both.
     */
    public static List<TorlevoDownloadInfo> getTorlevoDownloadInfo(int tcId, boolean isFinish) {
        List<TorlevoDownloadInfo> torlevoDownloadInfoList = TorlevoDownInfoHelper.getInstance().
                loadAll(tcId);
        if (torlevoDownloadInfoList == null) {
            return null;
        }
        List<TorlevoDownloadInfo> downloadInfos = new ArrayList<>();
        for (TorlevoDownloadInfo info : torlevoDownloadInfoList) {
            // Progress of 100 or more counts as finished: an entry at 100 is returned only when
            // isFinish is true, and one at 99 only when it is false.
            if (info.getProgress() >= 100) {
                if (isFinish) {
                    downloadInfos.add(info);
                }
            } else {
                if (!isFinish) {
                    downloadInfos.add(info);
                }
            }
        }
        return downloadInfos;
    }


    public interface OnDownLoadListeners {
        void end();

        void fail(String message);
    }
}

/*
 * Tracks how long and where a user watches lessons. It sends this data through MainPresenter when
 * the device is online. Offline, it saves the data to local tables through the helper classes, and
 * the offline* methods later send those rows in batches of up to 100. A playback session calls
 * getLogId first to get a server log id into logId. startLogRefresh and startFlowWate then stamp
 * the start times that the upload methods measure elapsed time from. The source number on each
 * call picks the presenter endpoint and the type string. Every uploader returns early for a
 * logged-out user or when its start time was never set.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;

import com.lordebex.tools.DateUtil;
import com.lordebex.tools.NetUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.helper.LiveFlowWaterInfoHelper;
import com.renvenia.jiaozie.helper.LogRefreshInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.helper.VideoFlowWaterInfoHelper;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;
import com.renvenia.jiaozie.info.LogInfo;
import com.renvenia.jiaozie.info.LogRefreshInfo;
import com.renvenia.jiaozie.info.VideoFlowWaterInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.List;

/**
 * logId and the two start times stay set between calls. getLogId replaces logId, startLogRefresh
 * and the offline refresh branch move logRefreshTime, and only startFlowWate sets
 * flowWaterStartTime.
 */
public class RecordSaveUpload {
    private long logRefreshTime;
    private long flowWaterStartTime;
    /**
     * Server log id from getLogId. A value of 0 means none was obtained, and the online refresh
     * upload then sends nothing.
     */
    private int logId;
    private Context context;
    private MainPresenter presenter;
    /**
     * Pattern for the start and end time strings that are sent or stored by the flow-water
     * methods.
     */
    private String formatType = "yyyy-MM-dd HH:mm:ss";

    public RecordSaveUpload(Context context, MainPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
    }

    /**
     * Clears only the context. The presenter, logId and the recorded times are kept.
     */
    public void destroy() {
        this.context = null;
    }

    /**
     * listener.OnPlay is called on every path: after the presenter callback (success or error),
     * right away for an unknown source through the error callback, and right away when offline or
     * logged out. A logging failure therefore never stops playback from starting.
     */
    public void getLogId(final int source, final int tcId, final int planId, final int videoId, final OnPlayListener listener) {
        if (NetUtil.isNetworkConnected(context) && MyApplication.getInstance().isLogin()) {
            DataCallBack<LogInfo> callBack = new DataCallBack<LogInfo>() {
                @Override
                public void onSuccess(LogInfo data) {
                    logId = data.getId();
                    listener.OnPlay();
                }

                @Override
                public void onError(String code, String msg) {
                    // A failed request resets logId to 0, so later online refresh uploads are
                    // skipped instead of reusing an id from an earlier session.
                    logId = 0;
                    listener.OnPlay();
                }
            };
            // Source pairs share an endpoint: 5 and 9 go to live, 4 and 8 to playback, and 1 and
            // 10 to click. Each endpoint receives only the ids it takes, so logVideoSection gets
            // just videoId.
            switch (source) {
                case 5://直播
                case 9:
                    presenter.logLive(tcId, planId, callBack);
                    break;
                case 4://回播
                case 8:
                    presenter.logPlayback(tcId, planId, videoId, callBack);
                    break;
                case 2://点播作为模块
                    presenter.logVideoSection(videoId, callBack);
                    break;
                case 3://点播
                    presenter.logVideo(tcId, videoId, callBack);
                    break;
                case 7://公开课直播
                    presenter.logOpenLive(tcId, planId, callBack);
                    break;
                case 6://公开课回播
                    presenter.logOpenPlayback(tcId, planId, callBack);
                    break;
                case 1:
                case 10:
                    presenter.logClick(tcId, planId, videoId, callBack);
                    break;

                default:
                    callBack.onError("NOT SOURCE", "无正确来源");
                    break;
            }
        } else {
            listener.OnPlay();
        }
    }

    /**
     * Uses the same network and login gate as getLogId. A failed gate always reports code "NOT
     * LOGIN", even when the cause is a missing network.
     */
    public void loadStuWatchPoint(int source, int tcId, int planId, int videoId, DataCallBack<Integer> callBack) {
        if (NetUtil.isNetworkConnected(context) && MyApplication.getInstance().isLogin()) {
            presenter.loadStuWatchPoint(source, tcId, planId, videoId, callBack);
        } else {
            callBack.onError("NOT LOGIN", "未登录");
        }
    }

    public void startLogRefresh() {
        logRefreshTime = System.currentTimeMillis();
    }

    /**
     * Online, the elapsed seconds and watchPoint are sent against logId. Sources 7 and 6 use the
     * open-class endpoint and every other value uses logRefresh. Offline, logId is not needed, and
     * the elapsed time is added to stored rows instead.
     */
    public void uploadlogRefresh(int source, int tcId, int planId, int videoId, int watchPoint) {
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        if (NetUtil.isNetworkConnected(context)) {
            if (logId == 0 || logRefreshTime <= 0) {
                return;
            }
            // Whole seconds since startLogRefresh() or the last offline save, truncated: 95,400 ms
            // gives 95. The clock is not reset here, so each call reports time since then, not
            // since the previous call.
            int duration = (int) ((System.currentTimeMillis() - logRefreshTime) / 1000);
            switch (source) {
                case 7://公开课直播
                case 6://公开课回播
                    presenter.logRefreshopen(logId, duration, watchPoint);
                    break;
                case 3://点播
                case 5://直播
                case 4://回播
                case 1://点播独立
                case 9:
                case 10:
                case 8:
                case 2://点播作为模块
                default:
                    presenter.logRefresh(logId, duration, watchPoint);
                    break;
            }
        } else {
            if (logRefreshTime <= 0) {
                return;
            }
            int duration = (int) ((System.currentTimeMillis() - logRefreshTime) / 1000);
            // Moving the start forward by the whole seconds just saved keeps the leftover
            // milliseconds and stops the same span from being saved twice. For example, a start of
            // 0 and a call at 95,400 ms save 95 and move the start to 95,000.
            logRefreshTime += duration * 1000L;
            long uid = StorageUserHelper.getInstance().getUser().getId();
            // Rows matching this user, video and plan id get the new duration added; otherwise one
            // row is inserted, with the tccId field set to 0.
            List<LogRefreshInfo> infoList = LogRefreshInfoHelper.getInstance().queryFromUidAndVideoId(uid, videoId, planId);
            if (infoList == null || infoList.size() == 0) {
                LogRefreshInfo infos = new LogRefreshInfo();
                infos.setTcId(tcId);
                infos.setTccId(0);
                infos.setCoursePlanId(planId);
                infos.setVideoId(videoId);
                infos.setWatchPoint(watchPoint);
                infos.setDuration(duration);
                infos.setUid(uid);
                LogRefreshInfoHelper.getInstance().instarOrupdate(infos);
            } else {
                // Every matching row gets the full duration added, so with two matches both grow
                // by the same amount.
                for (int i = 0; i < infoList.size(); i++) {
                    LogRefreshInfo info = infoList.get(i);
                    info.setDuration(info.getDuration() + duration);
                }
                LogRefreshInfoHelper.getInstance().updateList(infoList);
            }
        }
    }

    public void startFlowWate() {
        flowWaterStartTime = System.currentTimeMillis();
    }

    public void uploadFlowWater(int source, int tcId, int videoId, int watchPoint) {
        // Overload for callers without a plan id; passes 0.
        uploadFlowWater(source, tcId, 0, videoId, watchPoint);
    }

    /**
     * Sources 3 and 2 go to the video uploader and the other listed values go to the live
     * uploader. Any other source is ignored, with nothing sent or saved.
     */
    public void uploadFlowWater(int source, int tcId, int planId, int videoId, int watchPoint) {
        switch (source) {
            case 3://点播
            case 2://点播作为模块
                uploadvideoFlowWater(source, tcId, videoId, watchPoint);
                break;
            case 7://公开课直播
            case 6://公开课回播
            case 5://直播
            case 4://回播
            case 1://点播独立
            case 9:
            case 10:
            case 8:
                uploadliveFlowWater(source, tcId, planId, videoId, watchPoint);
                break;
        }

    }

    private void uploadliveFlowWater(int source, int tcId, int planId, int videoId, int watchPoint) {
        // The start time is checked before login, and the end time is this call's time.
        // flowWaterStartTime is never moved here, so each call reports a span from the same start.
        if (flowWaterStartTime <= 0) {
            return;
        }
        long endTime = System.currentTimeMillis();
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        // Starts as "Click". Sources 7, 5 and 9 become "Live", and 6, 4 and 8 become "Playback".
        // The same string goes to the server or into the offline row.
        String type = "Click";
        switch (source) {
            case 7://公开课直播
            case 5://直播
            case 9:
                type = "Live";
                break;
            case 6://公开课回播
            case 4://回播
            case 8:
                type = "Playback";
                break;
            case 1://点播独立
            case 10:
                type = "Click";
                break;
        }
        if (NetUtil.isNetworkConnected(context)) {
            // The plan id goes in the third position (sent as coursePlanId), with 0 in the second.
            presenter.liveFlowWater(tcId, 0, planId, type, DateUtil.LongToString(flowWaterStartTime, formatType), DateUtil.LongToString(endTime, formatType), watchPoint);
        } else {
            // Offline rows store both the formatted times and the raw millisecond values, with
            // tccId set to 0.
            LiveFlowWaterInfo info = new LiveFlowWaterInfo();
            info.setTcId(tcId);
            info.setTccId(0);
            info.setCoursePlanId(planId);
            info.setVideoId(videoId);
            info.setVideoType(type);
            info.setUid(StorageUserHelper.getInstance().getUser().getId());
            info.setStartTime(DateUtil.LongToString(flowWaterStartTime, formatType));
            info.setEndTime(DateUtil.LongToString(endTime, formatType));
            info.setStartTimeL(flowWaterStartTime);
            info.setEndTimeL(endTime);
            info.setWatchPoint(watchPoint);

            LiveFlowWaterInfoHelper.getInstance().instarOrupdate(info);
        }
    }

    private void uploadvideoFlowWater(int source, int tcId, int videoId, int watchPoint) {
        if (flowWaterStartTime <= 0) {
            return;
        }
        long endTime = System.currentTimeMillis();
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        String type = "Video";
        // Source 2 is labelled "VideoSection", and source 3 keeps "Video".
        if (source == 2) {
            type = "VideoSection";
        }
        if (NetUtil.isNetworkConnected(context)) {
            presenter.videoFlowWater(tcId, videoId, type, DateUtil.LongToString(flowWaterStartTime, formatType), DateUtil.LongToString(endTime, formatType), watchPoint);
        } else {
            VideoFlowWaterInfo info = new VideoFlowWaterInfo();
            info.setTcId(tcId);
            info.setVideoId(videoId);
            info.setVideoType(type);
            info.setUid(StorageUserHelper.getInstance().getUser().getId());
            info.setStartTime(DateUtil.LongToString(flowWaterStartTime, formatType));
            info.setEndTime(DateUtil.LongToString(endTime, formatType));
            info.setStartTimeL(flowWaterStartTime);
            info.setEndTimeL(endTime);
            info.setWatchPoint(watchPoint);

            VideoFlowWaterInfoHelper.getInstance().instarOrupdate(info);
        }
    }

    /**
     * Sends up to 100 stored rows and deletes exactly that list only after the server accepts it.
     * On error the rows stay stored for a later call. The listener fires in every case, including
     * when nothing is stored, so a caller waiting on it always continues.
     */
    public void offlineLogRefresh(final OnUploadOfflineListener uploadOfflineListener) {
        final List<LogRefreshInfo> infos = LogRefreshInfoHelper.getInstance().loadLimit(100);
        if (infos == null || infos.size() <= 0) {
            uploadOfflineListener.upload();
            return;
        }
        presenter.offlineLogRefresh(infos, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                LogRefreshInfoHelper.getInstance().deleteList(infos);
                uploadOfflineListener.upload();
            }

            @Override
            public void onError(String code, String msg) {
                uploadOfflineListener.upload();
            }

        });
    }

    /**
     * Same batch, delete-on-success and always-notify flow as offlineLogRefresh, applied to the
     * video flow-water rows.
     */
    public void offlineVideoFlowWater(final OnUploadOfflineListener uploadOfflineListener) {
        final List<VideoFlowWaterInfo> infos = VideoFlowWaterInfoHelper.getInstance().loadLimit(100);
        if (infos == null || infos.size() <= 0) {
            uploadOfflineListener.upload();
            return;
        }
        presenter.offlineVideoFlowWater(infos, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                VideoFlowWaterInfoHelper.getInstance().deleteList(infos);
                uploadOfflineListener.upload();
            }

            @Override
            public void onError(String code, String msg) {
                uploadOfflineListener.upload();
            }
        });

    }

    /**
     * Same flow as offlineLogRefresh, applied to the live flow-water rows that uploadliveFlowWater
     * saved while offline.
     */
    public void offlineLiveFlowWater(final OnUploadOfflineListener uploadOfflineListener) {
        final List<LiveFlowWaterInfo> infos = LiveFlowWaterInfoHelper.getInstance().loadLimit(100);
        if (infos == null || infos.size() <= 0) {
            uploadOfflineListener.upload();
            return;
        }
        presenter.offlineLiveFlowWater(infos, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                LiveFlowWaterInfoHelper.getInstance().deleteList(infos);
                uploadOfflineListener.upload();
            }

            @Override
            public void onError(String code, String msg) {
                uploadOfflineListener.upload();
            }
        });
    }

    /**
     * Called once an offline batch attempt has finished, whatever its outcome.
     */
    public interface OnUploadOfflineListener {
        void upload();
    }

    /**
     * Called by getLogId when playback may begin.
     */
    public interface OnPlayListener {
        void OnPlay();
    }
}

/*
 * Runs app background work queued through JobIntentService: app start-up setup, a chain of video
 * downloads, single file downloads, and uploading offline records. The static start methods build
 * an Intent with an action and extras and queue it, and onHandleWork dispatches on that action.
 * Video downloads run as a chain: downLoad picks a stored TorlevoDownloadInfo, getDataDownLoad
 * fetches its vid from the server if it is missing, and torlevoDownLoad starts the downloader,
 * whose success and fail callbacks advance the shared position field and call downLoad again. The
 * fields position, downloadNumber and videoId carry that chain's state between callbacks.
 */
package com.renvenia.jiaozie.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.NetUtil;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.LiveFlowWaterInfoHelper;
import com.renvenia.jiaozie.helper.LogRefreshInfoHelper;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.helper.VideoFlowWaterInfoHelper;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;
import com.renvenia.jiaozie.info.LogRefreshInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.info.VideoDownLoadInfo;
import com.renvenia.jiaozie.info.VideoFlowWaterInfo;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.RecordSaveUpload;
import com.gensee.utils.GenseeLog;
import com.torlevo.interfaces.TorlevoDownloaderListener;
import com.torlevo.util.TorlevoDownloaderListenerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InitIntentService extends JobIntentService implements BaseView {

    /**
     * Each action string is set by one static start method and matched with equals in
     * onHandleWork.
     */
    private static final String ACTION_INIT = "com.xuesaieducation.jiaoshizige.action.APP_INIT";
    private static final String ACTION_VIDEO_DOWNLOAD = "com.xuesaieducation.jiaoshizige.action.VIDEO.DOWNLOAD";
    private static final String ACTION_FILE_DOWNLOAD = "com.xuesaieducation.jiaoshizige.action.FILE.DOWNLOAD";
    private static final String ACTION_UPLOAD_RECORD = "com.xuesaieducation.jiaoshizige.action.UPLOAD.RECORD";


    /**
     * Index into the loadAll list where downLoad starts its scan; callbacks advance it, and
     * downLoad sets it to -1 when nothing from here to the end qualifies.
     */
    private int position = 0;
    /**
     * Count of downloads started in the current chain; downLoad stops the chain once it reaches
     * the list size. It is reset together with position before each new chain.
     */
    private int downloadNumber;
    private RecordSaveUpload saveUpload;

    /**
     * Sum of the values emitted during uploadRecord, compared against 3 in onNext.
     */
    private int flowWaterNumber = 0;
    private MainPresenter presenter;

    @Override
    public void onCreate() {

        super.onCreate();
        // The presenter gets its own BaseView whose loading callbacks do nothing, since this
        // service has no screen.
        presenter = new MainPresenter(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        // Built after the presenter because RecordSaveUpload takes it.
        saveUpload = new RecordSaveUpload(this, presenter);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        if (intent == null) return;
        final String action = intent.getAction();
        // Init steps run in this order. The final call does not download here; it queues a
        // separate ACTION_VIDEO_DOWNLOAD job with isFlow false and the automateDownLoad
        // preference, so the download runs as its own work item.
        if (action.equals(ACTION_INIT)) {
            StorageUserHelper.getInstance().pickupUserState();
            GenseeLog.initLog(this);
            getUmeng();
            initVideoDownLoad();
            startVideoDownLoad(this);
        } else if (action.equals(ACTION_VIDEO_DOWNLOAD)) {
            startVideoDownLoad(intent);

        } else if (action.equals(ACTION_FILE_DOWNLOAD)) {
            startFileDownLoad(intent);
        } else if (action.equals(ACTION_UPLOAD_RECORD)) {
            uploadRecord();
        }
    }

    public static void startInit(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_INIT);
        enqueueWork(context, intent);
    }

    public static void startUpload(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_UPLOAD_RECORD);
        enqueueWork(context, intent);
    }

    /**
     * A videoId of 0 means "pick the next unfinished entry" rather than one given video.
     */
    public static void startVideoDownLoad(Context context, boolean isFlow, boolean isChecked) {
        startVideoDownLoad(context, isFlow, isChecked, 0);
    }

    /**
     * The extra keys must match the ones read in startVideoDownLoad(Intent).
     */
    public static void startVideoDownLoad(Context context, boolean isFlow, boolean isChecked, int videoId) {
        Intent intent = new Intent();
        intent.putExtra("isflow", isFlow);
        intent.putExtra("ischecked", isChecked);
        intent.putExtra("videoId", videoId);
        intent.setAction(ACTION_VIDEO_DOWNLOAD);
        enqueueWork(context, intent);
    }

    public static void startVideoDownLoad(Context context, boolean isChecked) {
        startVideoDownLoad(context, false, isChecked);
    }

    public static void startVideoDownLoad(Context context) {
        // Auto download counts as on when the preference has never been stored.
        boolean isChecked = (boolean) PreferenceUtils.getInstance().get("automateDownLoad", true);
        startVideoDownLoad(context, false, isChecked);
    }

    private static void enqueueWork(Context context, Intent intent) {
        // Every job of this service is queued under job id 1000, which JobIntentService expects to
        // stay the same for one service class.
        enqueueWork(context, InitIntentService.class, 1000, intent);
    }

    /**
     * Note the parameter order path, url; startFileDownLoad drops the work if either is empty.
     */
    public static void startFileDown(Context context, String path, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.setAction(ACTION_FILE_DOWNLOAD);
        enqueueWork(context, intent);
    }


    /**
     * Copies the channel and app key from the manifest meta-data into Constant. 128 is
     * PackageManager.GET_META_DATA, without which metaData is not filled. A missing channel falls
     * back to "xisai", while a missing key leaves UM_KEY null.
     */
    private void getUmeng() {

        try {
            ApplicationInfo e = this.getPackageManager().getApplicationInfo(this.getPackageName(), 128);
            if (e != null) {
                Constant.UM_CHANNEL = e.metaData.getString("UMENG_CHANNEL", "xisai");
                Constant.UM_KEY = e.metaData.getString("UMENG_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each entry with a vid whose progress is at least 100 but whose local video is gone,
     * resets its percent to 0. The changed list is written back in one updateList call, and only
     * when at least one entry changed.
     */
    private void initVideoDownLoad() {
        List<TorlevoDownloadInfo> videoList = TorlevoDownInfoHelper.getInstance().queryVidNotNull();
        boolean isupdate = false;
        for (int index = 0; index < videoList.size(); index++) {
            TorlevoDownloadInfo downloadInfo = videoList.get(index);
            final PolyvValidateLocalVideoVO vo = PolyvVideoUtil.validateLocalVideo(downloadInfo.getVid()).getFirstLocalVideo();
            if (downloadInfo.getProgress() >= 100 && !vo.hasLocalVideo()) {
                downloadInfo.setPercent(0);
                isupdate = true;
            }
        }
        if (isupdate) {
            TorlevoDownInfoHelper.getInstance().updateList(videoList);
        }
    }

    private void startVideoDownLoad(Intent intent) {

        // A null intent reads as isFlow false, isChecked false, videoId 0, which leads to stopAll
        // if a user is logged in.
        boolean isFlow = intent == null ? false : intent.getBooleanExtra("isflow", false);
        boolean isChecked = intent == null ? false : intent.getBooleanExtra("ischecked", false);
        int videoId = intent == null ? 0 : intent.getIntExtra("videoId", 0);
        if (MyApplication.getInstance().isLogin()) {
            if (isChecked) {
                // The chain only starts on WIFI unless isFlow allows other networks. When logged
                // in with auto download on but neither holds, nothing is started or stopped.
                if (isFlow || NetUtil.GetNetworkType(this).equals("WIFI")) {
                    // Both counters are reset so the new chain scans from the first entry and gets
                    // a fresh limit.
                    position = 0;
                    downloadNumber = 0;
                    downLoad(videoId);
                }
            } else {
                // When auto download is off or no user is logged in, every Torlevo download is
                // stopped.
                PolyvDownloaderManager.stopAll();
            }

        } else {
            PolyvDownloaderManager.stopAll();
        }
    }

    /**
     * Id of the video most recently handed to the Torlevo downloader; torlevoDownLoad returns early
     * when asked for this same id again, which also ends the download chain. It is cleared when
     * that video's download fails, so a later request can retry it.
     */
    private int videoId;

    /**
     * Finds the entry to download and hands it to getDataDownLoad. With videoId 0, the scan from
     * position takes the first entry that has no vid or progress below 100. Otherwise it takes the
     * entry with that videoId. Example: three entries, position 0, entry 0 at progress 100 and
     * entry 1 at 40, so position becomes 1 and entry 1 is used.
     */
    private void downLoad(int videoId) {

        List<TorlevoDownloadInfo> videoList = TorlevoDownInfoHelper.getInstance().loadAll();
        if (videoList == null || videoList.size() <= 0) {
            // 没有下载的
            return;
        }

        if (downloadNumber >= videoList.size()) {
            // 全部下载完毕
            return;
        }

        // Wraps to the start, for example after a callback moved position past the last entry.
        if (position >= videoList.size()) {
            position = 0;
        }
        // Entries before position are not rechecked in this pass; they are only reached again
        // after a wrap.
        int i = position;
        for (; i < videoList.size(); i++) {
            TorlevoDownloadInfo downloadInfo = videoList.get(i);
            if (videoId == 0) {
                if (TextUtils.isEmpty(downloadInfo.getVid())) {
                    this.position = i;
                    break;
                }
                if (downloadInfo.getProgress() < 100) {
                    this.position = i;
                    break;
                }
                this.position = -1;
            } else {
                if (downloadInfo.getVideoId() == videoId) {
                    this.position = i;
                    break;
                }
                this.position = -1;
            }
        }
        // Every scanned entry failed the test, each setting -1, so the chain ends here without
        // wrapping.
        if (this.position == -1) return;
        final TorlevoDownloadInfo downloadInfo = videoList.size() > 0 ? videoList.get(position) : null;
        getDataDownLoad(downloadInfo);
    }

    /**
     * Entries without a vid first load their details from the server by tcId and videoId, which
     * are stored with insert before downloading. Entries that already have a vid go straight to
     * torlevoDownLoad.
     */
    private void getDataDownLoad(final TorlevoDownloadInfo downloadInfo) {

        if (downloadInfo == null) return;
        if (TextUtils.isEmpty(downloadInfo.getVid())) {
            presenter.loadServiceResByVideoId(downloadInfo.getTcId(), downloadInfo.getVideoId(), new DataCallBack<VideoDownLoadInfo>() {
                @Override
                public void onSuccess(VideoDownLoadInfo data) {

                    // Incomplete data skips this entry. Only position advances on this path and in
                    // onError; downloadNumber is left as is.
                    if (data == null || data.getVideoDetail() == null || data.getCourse() == null) {
                        position++;
                        downLoad(0);
                        return;
                    }
                    downloadInfo.setVideoDetailsBean(data.getVideoDetail(), data.getCourse(), data.getRes());
                    TorlevoDownInfoHelper.getInstance().insert(downloadInfo);
                    // The vid passed here is read after setVideoDetailsBean. If it is still empty,
                    // torlevoDownLoad skips the entry and shows a toast.
                    torlevoDownLoad(downloadInfo.getVideoId(), downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getTitle());
                }

                @Override
                public void onError(String code, String error) {
                    position++;
                    downLoad(0);
                }
            });
        } else {
            torlevoDownLoad(downloadInfo.getVideoId(), downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getTitle());
        }
    }


    /**
     * Starts one download and ties its callbacks to the database rows that share its vid. A
     * request for the id already recorded in the field returns at once. An empty vid still counts
     * toward downloadNumber, and the chain moves on before the toast is shown.
     */
    private void torlevoDownLoad(final int videoId, String vid, int bitrate, String title) {

        if (this.videoId == videoId) return;
        if (TextUtils.isEmpty(vid)) {
            downloadNumber++;
            position++;
            downLoad(0);
            ToastUtil.toast(getApplicationContext(), "视频:" + title + "不存在");
            LogManager.e("VideoDownLoad torlevoDownLoad video not vid ");
            return;
        }
        // Recorded before start so a repeated request for the same id stops at the check above.
        this.videoId = videoId;
        downloadNumber++;
        TorlevoDownloaderListenerUtils.getInstance().start(getApplicationContext(), videoId, vid, bitrate, new TorlevoDownloaderListener() {

            @Override
            public void onVideoInfo(int videoId, String vid, PolyvVideoVO vodVideo) {
                // query(vid) can return several rows, and every one gets the first image.
                List<TorlevoDownloadInfo> downloadInfoList = TorlevoDownInfoHelper.getInstance().query(vid);
                for (TorlevoDownloadInfo downloadInfo : downloadInfoList) {
                    if (downloadInfo == null) return;
                    downloadInfo.setFirstImage(vodVideo.getFirstImage());
                    TorlevoDownInfoHelper.getInstance().update(downloadInfo);
                }


            }

            @Override
            public void onDownload(int videoId, String vid, long position, long fileSize) {
                // Inside this callback, position is the parameter holding the bytes downloaded so
                // far, not the field. It is stored as percent, alongside the file size as total.
                List<TorlevoDownloadInfo> downloadInfoList = TorlevoDownInfoHelper.getInstance().query(vid);
                for (TorlevoDownloadInfo downloadInfo : downloadInfoList) {
                    if (downloadInfo == null) return;
                    downloadInfo.setPercent(position);
                    downloadInfo.setTotal(fileSize);
                    TorlevoDownInfoHelper.getInstance().update(downloadInfo, position, fileSize);
                }
            }

            @Override
            public void onDownloadSuccess(int videoId, String vid, int size) {
                // Marks completion by setting percent equal to total, and stores the reported size
                // through setBitrate.
                List<TorlevoDownloadInfo> downloadInfoList = TorlevoDownInfoHelper.getInstance().query(vid);
                for (TorlevoDownloadInfo downloadInfo : downloadInfoList) {
                    if (downloadInfo == null) return;
                    downloadInfo.setBitrate(size);
                    downloadInfo.setPercent(downloadInfo.getTotal());
                    downloadInfo.setTotal(downloadInfo.getTotal());
                    TorlevoDownInfoHelper.getInstance().update(downloadInfo);
                }
                // This refers to the service field, since this callback has no position parameter;
                // the chain then moves to the next entry.
                position++;
                downLoad(0);
            }

            @Override
            public void onDownloadFail(int videoId, String vid, PolyvDownloaderErrorReason errorReason) {
                List<TorlevoDownloadInfo> downloadInfoList = TorlevoDownInfoHelper.getInstance().query(vid);
                for (TorlevoDownloadInfo downloadInfo : downloadInfoList) {
                    if (downloadInfo == null) return;
                    // A failed row drops back to percent 0, so the scan in downLoad can pick it
                    // again later.
                    downloadInfo.setPercent(0);
                    TorlevoDownInfoHelper.getInstance().update(downloadInfo);
                }
                position++;
                downLoad(0);
                // Runs after downLoad(0) has already been called for the next entry.
                if (InitIntentService.this.videoId == videoId) InitIntentService.this.videoId = 0;
            }
        });


    }


    /**
     * Uploads the three kinds of offline records, and only when a network is connected. Each of
     * the three listeners emits 1 when its upload reports back. After three, the tables are read
     * again, and any rows still left queue another ACTION_UPLOAD_RECORD job, so uploading repeats
     * until all three tables are empty or the network is gone.
     */
    private void uploadRecord() {

        if (!NetUtil.isNetworkConnected(getApplicationContext())) return;
        flowWaterNumber = 0;
        // With no scheduler set, subscribe runs on the thread that calls it, which is the work
        // thread of onHandleWork.
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                        saveUpload.offlineLogRefresh(new RecordSaveUpload.OnUploadOfflineListener() {
                            @Override
                            public void upload() {
                                emitter.onNext(1);
                            }
                        });
                        saveUpload.offlineVideoFlowWater(new RecordSaveUpload.OnUploadOfflineListener() {
                            @Override
                            public void upload() {
                                emitter.onNext(1);
                            }
                        });
                        saveUpload.offlineLiveFlowWater(new RecordSaveUpload.OnUploadOfflineListener() {
                            @Override
                            public void upload() {
                                emitter.onNext(1);
                            }
                        });
                    }
                }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                flowWaterNumber += integer;
                // all three offline uploads have reported back
                if (flowWaterNumber >= 3) onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Errors get the same check, so leftover records still queue another upload.
                List<LogRefreshInfo> refreshInfoList = LogRefreshInfoHelper.getInstance().loadAll();
                List<VideoFlowWaterInfo> videoFlowInfoList = VideoFlowWaterInfoHelper.getInstance().loadAll();
                List<LiveFlowWaterInfo> liveFlowInfoList = LiveFlowWaterInfoHelper.getInstance().loadAll();
                if (refreshInfoList.size() != 0 || videoFlowInfoList.size() != 0 || liveFlowInfoList.size() != 0) {
                    startUpload(getApplicationContext());
                }
            }

            @Override
            public void onComplete() {
                List<LogRefreshInfo> refreshInfoList = LogRefreshInfoHelper.getInstance().loadAll();
                List<VideoFlowWaterInfo> videoFlowInfoList = VideoFlowWaterInfoHelper.getInstance().loadAll();
                List<LiveFlowWaterInfo> liveFlowInfoList = LiveFlowWaterInfoHelper.getInstance().loadAll();
                if (refreshInfoList.size() != 0 || videoFlowInfoList.size() != 0 || liveFlowInfoList.size() != 0) {
                    startUpload(getApplicationContext());
                }
            }
        });
    }


    private void startFileDownLoad(Intent intent) {

        // Both extras are required; with either one empty, no download is started.
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
        RetrofitDownLoad.getInstance().downLoad(path, url);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The service's own BaseView methods are empty, as it shows no loading UI.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

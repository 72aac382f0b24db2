package com.torlevo.interfaces;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * Every callback has an empty body, so a subclass overrides only the download events it needs and
 * the rest are ignored. Each call identifies the video by both the numeric videoId and the string
 * vid.
 */
public class TorlevoDownloaderListener {

    /**
     * 准备下载
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     */
    public void onStart(int videoId, String vid) {

    }

    /**
     * 进入排队等待
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     */
    public void onEnterWaiting(int videoId, String vid) {

    }

    /**
     * 获取信息
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     */
    public void onVideoInfo(int videoId, String vid, PolyvVideoVO torlevoVideoVO) {

    }

    /**
     * 开始下载的进度
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     * @param size    当前大小
     * @param total   总大小
     */
    public void onDownload(int videoId, String vid, long size, long total) {

    }

    /**
     * 下载速度
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     * @param speed   大约速度
     */
    public void onSpeed(int videoId, String vid, int speed) {

    }

    /**
     * 下载进度
     *
     * @param videoId  视频ID
     * @param vid      视频VID
     * @param progress 大约进度
     */
    public void onDownloadProgress(int videoId, String vid, int progress) {

    }

    /**
     * 下载成功
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     * @param bitrate 码率
     */
    public void onDownloadSuccess(int videoId, String vid, int bitrate) {

    }

    /**
     * 下载失败
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     * @param reason  错误原因
     */
    public void onDownloadFail(int videoId, String vid, PolyvDownloaderErrorReason reason) {

    }

    /**
     * 下载暂停
     *
     * @param videoId 视频ID
     * @param vid     视频VID
     */
    public void onStop(int videoId, String vid) {

    }
}

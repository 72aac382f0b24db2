package com.lordebex.download;

/**
 * 描    述： 下载
 */
public class DownloadCallListener {


    /**
     * Set by addDownloadCallListener to the url it was registered under. A second registration
     * overwrites the earlier value.
     */
    public String url;

    /**
     * 下载进度
     * @param bytesRead 已下载文件大小
     * @param contentLength 整个文件大小
     * @param progress 下载进度
     */
    public void download(final long bytesRead, final long contentLength, final int progress){

    }

    /**
     * 下载成功
     * @param path 文件保存路径
     */
    public void success(String path){

    }

    /**
     * 下载失败
     * @param msg 回调错误信息
     */
    public void fail(String msg){

    }

}

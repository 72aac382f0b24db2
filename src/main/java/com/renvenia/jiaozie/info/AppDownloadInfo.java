/*
 * Records one app-update download: its id, target version, source URL, local path, progress and a
 * status code of 0 new, 1 downloading, 2 done or 3 failed. The full constructor sets every field
 * at once. The empty constructor leaves _id null and the numbers at zero for the setters to fill.
 */
package com.renvenia.jiaozie.info;

/*
应用更新下载信息实体类  status: 0 新建 1 下载中 2 完成 3 失败
 */
public class AppDownloadInfo {
    /**
     * This is a boxed Long, so null can mark a record that has no id yet, and it starts as null.
     */
    private Long _id = null;
    private int version;
    private String url;
    private String path;
    private int progress;
    private int status;

    public AppDownloadInfo() {

    }

    public AppDownloadInfo(Long _id, int version, String url, String path, int progress, int status) {
        this._id = _id;
        this.version = version;
        this.url = url;
        this.path = path;
        this.progress = progress;
        this.status = status;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

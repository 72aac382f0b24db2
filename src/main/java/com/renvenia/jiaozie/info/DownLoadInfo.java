/*
 * Holds one download record: an optional Long id, a title, url and local path, and int values for
 * progress, type and status. The String getters return "" for null and the String setters store ""
 * for null, so callers can read text without null checks. The four-argument constructor leaves
 * progress and status at 0.
 */
package com.renvenia.jiaozie.info;

/*
下载管理信息实体类
 */
public class DownLoadInfo {
    /**
     * Boxed and starting as null, so an object made with the no-argument or four-argument
     * constructor has no id until set_id is called.
     */
    private Long _id = null;
    private String title;
    private String url;
    private String path;
    private int progress;
    private int type;
    private int status;

    public DownLoadInfo() {

    }

    /**
     * Takes url before title, while the four-argument constructor takes title first; both are
     * Strings, so swapping them compiles without error.
     */
    public DownLoadInfo(Long _id, String url, String title, String path, int progress, int type, int status) {
        this._id = _id;
        this.url = url;
        this.title = title;
        this.path = path;
        this.progress = progress;
        this.type = type;
        this.status = status;
    }

    public DownLoadInfo(String title, String url, String path, int type) {
        this.title = title;
        this.url = url;
        this.path = path;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        if (url == null) {
            url = "";
        }
        this.url = url;
    }


    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        if (path == null) {
            path = "";
        }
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

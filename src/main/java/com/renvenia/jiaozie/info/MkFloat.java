/*
 * Describes a floating panel with a link to open, a title, a time string and a cas flag that
 * defaults to false. String getters return empty for null, while setters store null as given.
 */
package com.renvenia.jiaozie.info;

/**
 * 悬浮框模块
 */
public class MkFloat {
    //跳转链接
    private String mkUrl;
    //标题
    private String title;
    //是否具有CAS参数
    private boolean cas;
    //时间
    private String time;

    public String getMkUrl() {
        return mkUrl==null?"":mkUrl;
    }

    public void setMkUrl(String mkUrl) {
        this.mkUrl = mkUrl;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCas() {
        return cas;
    }

    public void setCas(boolean cas) {
        this.cas = cas;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

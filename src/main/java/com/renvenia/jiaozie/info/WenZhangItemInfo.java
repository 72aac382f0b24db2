/*
 * Pairs a string id and a title with an int resource id; all three are set by the constructor and
 * can be changed later through setters.
 */
package com.renvenia.jiaozie.info;

public class WenZhangItemInfo {
    /**
     * Stores the arguments as passed, so a null lanmuId or title stays null in the field until a
     * setter runs, though the getters still return an empty string.
     */
    public WenZhangItemInfo(String lanmuId, String title, int resId) {
        this.lanmuId = lanmuId;
        this.title = title;
        this.resId = resId;
    }

    public String getLanmuId() {
        return lanmuId == null ? "" : lanmuId;
    }

    public void setLanmuId(String lanmuId) {
        if (lanmuId == null)
            lanmuId = "";
        this.lanmuId = lanmuId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        if (title == null)
            title = "";
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    String lanmuId;
    String title;
    int resId;
}

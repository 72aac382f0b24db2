/*
 * A labeled option with an optional tag and a selection flag, exposed through SimpleTextProvider
 * so a list can show getStr and mark isSelect.
 */
package com.renvenia.jiaozie.info;

import com.renvenia.jiaozie.interfaces.SimpleTextProvider;

/**
 * *********************************
 * 项目: JiaoZieEdu
 * 包名: com.renvenia.jiaozie.info
 * *********************************
 */
public class RankInfo implements SimpleTextProvider {
    private String title;
    private String tag;
    public boolean select;

    public RankInfo(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    /**
     * Leaves tag null, which getTag reports as an empty string; select starts false.
     */
    public RankInfo(String title) {
        this.title = title;
    }

    @Override
    public String getStr() {
        // Goes through getTitle, so a null title shows as an empty string.
        return getTitle();
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds a question-bank tab's code, title and subtitle. Setters replace null with an empty string
 * as they store, and getters check again because each field is null until its setter runs.
 */
package com.renvenia.jiaozie.info;

/**
 * 迷你题库标题信息
 */
public class MiniTiKuTabInfo {
    //code标识1-5 对应分别为 选择题、简答题、资料分析、案例分析等文字题，听力题和对于历史题之类的原题
    String code;
    //标题
    String title;
    //副标题
    String subtitle;

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code==null?"":code;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title==null?"":title;
    }

    public String getSubtitle() {
        return subtitle==null?"":subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle==null?"":subtitle;
    }
}

/*
 * Holds one reply to a question: who replied, to whom, the text, an age label, and attached images
 * kept as a single comma-separated string that getUrls splits into a list.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 提问的回复
 */
public class AnswerListInfo {
    private String uidName;//回复人姓名
    private long tagUid;//被回复人id
    private String tagUidName;//被回复人姓名
    private String content;
    private String imgUrl;//图片，逗号分隔
    private String time;//距现在多久

    /**
     * Splits imgUrl on commas and drops empty pieces, so "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and
     * a null or empty imgUrl gives an empty list.
     */
    public List<String> getUrls() {
        List<String> ret = new ArrayList<String>();
        String[] stuff = getImgUrl().split(",");
        for (int i = 0; i < stuff.length; i++) {
            if (!TextUtils.isEmpty(stuff[i])) {
                ret.add(stuff[i]);
            }
        }
        return ret;
    }

    public String getUidName() {
        return uidName == null ? "" : uidName;
    }

    public long getTagUid() {
        return tagUid;
    }

    public String getTagUidName() {
        return tagUidName == null ? "" : tagUidName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getTime() {
        return time == null ? "" : time;
    }
}

/*
 * Extends the event summary with HTML content, a sign-up count and whether the user has joined.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 活动详情
 */
public class HuoDongDetailInfo extends HuoDongInfo {
    private String content;//活动介绍(html)
    private int joinNum;//报名人数
    private String hasJoin;//Y:已报名

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getJoinNum() {
        return joinNum;
    }

    /**
     * Returns true only for exactly "Y"; null or anything else means not joined.
     */
    public boolean isJoin() {
        return "Y".equals(hasJoin);
    }
}

/*
 * Holds a tutoring agreement shown in the personal center: id, title, HTML content and an
 * agreement URL, with empty strings for missing text.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 个人中心的辅导协议
 */
public class CoachingAgreementInfo {
    private int id;
    private String title;//协议名称
    private String content;//协议内容(html)
    private String agreeUrl;//协议地址

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getAgreeUrl() {
        return agreeUrl == null ? "" : agreeUrl;
    }
}

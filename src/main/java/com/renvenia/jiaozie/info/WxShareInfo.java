/*
 * URL of an invite share image, returned as "" when absent.
 */
package com.renvenia.jiaozie.info;

/**
 * 描述: 邀请分享图
 */
public class WxShareInfo {
    private String imgUrl;//分享图片地址

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }
}

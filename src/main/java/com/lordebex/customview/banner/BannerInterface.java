/*
 * The data each banner item supplies, of which the shown adapter reads only the image URL.
 */
package com.lordebex.customview.banner;

/**
 * banner 条目 接口
 */

public interface BannerInterface {
    public String getImgUrl();

    public String getType();

    public String getAdId();

    public String getLinkUrl();

    public String getTitle();
}

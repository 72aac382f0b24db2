/*
 * Describes a banner or ad slot with an image, a link, a jump type and titles, exposed through
 * BannerInterface. It can load its own image into an ImageView with GlideTools. Every getter turns
 * null or empty into an empty string.
 */
package com.renvenia.jiaozie.info;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.lordebex.customview.banner.BannerInterface;
import com.lordebex.tools.GlideTools;

/**
 * 描述: 广告位/轮播图
 */
public class BannerInfo implements BannerInterface {
    /**
     * The fields are package-private, so other classes in this package can read them directly and
     * bypass the empty-string defaults.
     */
    String adId;//广告id
    String imgUrl;//图片地址，"1"表示无
    /**
     * No getter treats the text "1" specially; it passes through unchanged, so callers must check
     * for it themselves.
     */
    String linkUrl;//链接地址，"1"表示无
    String type;//跳转类型
    String title;//标题
    String title2;//副标题

    //加载图片，gif自动识别
    public void downloadImgUrl(Context context, ImageView img) {
        GlideTools.downloadImage(context, getImgUrl(), img);
    }

    //加载动态图片(gif)，带占位图
    public void downloadDongTaiUrl(Fragment fragment, ImageView img, @DrawableRes int placeImg) {
        GlideTools.downloadImage(fragment, getImgUrl(), img, placeImg);
    }

    @Override
    public String getImgUrl() {
        return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
    }

    @Override
    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    @Override
    public String getAdId() {
        return TextUtils.isEmpty(adId) ? "" : adId;
    }

    @Override
    public String getLinkUrl() {
        return TextUtils.isEmpty(linkUrl) ? "" : linkUrl;
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTitle2() {
        return TextUtils.isEmpty(title2) ? "" : title2;
    }
}

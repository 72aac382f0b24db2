package com.renvenia.jiaozie.tools;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lordebex.tools.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * Thin wrappers around Umeng ShareAction. Each method either calls share() once or shows a toast
 * and shares nothing.
 */
public class UmShareTools {

    private static UmShareTools shareTools;

    /**
     * Lazily created on first call; the instance holds no state.
     */
    public static UmShareTools getInstance() {
        if (shareTools == null) {
            synchronized (UmShareTools.class) {
                if (shareTools == null) {
                    shareTools = new UmShareTools();
                }
            }
        }
        return shareTools;
    }

    /**
     * 分享文字
     *
     * @param activity
     * @param shareType：目标平台类型
     * @param text：分享文字
     * @param shareListener：回调监听器
     */
    public void shareText(Activity activity, SHARE_MEDIA shareType, String text, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(shareType)//传入平台
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param shareType：目标平台类型
     * @param text：分享文字
     * @param url：图片路径
     * @param dizhuUrl：缩略图
     * @param shareListener：回调监听器
     */
    public void shareImage(AppCompatActivity activity, SHARE_MEDIA shareType, String text, String url, String dizhuUrl, UMShareListener shareListener) {
        // An empty image url shares nothing and only shows a toast. The thumbnail is optional.
        if (!TextUtils.isEmpty(url)) {
            UMImage image = new UMImage(activity, url);
            if (!TextUtils.isEmpty(dizhuUrl)) {
                image.setThumb(new UMImage(activity, dizhuUrl));
            }
            new ShareAction(activity).setPlatform(shareType)//传入平台
                    .withMedia(image)
                    .withText(text)
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else {
            ToastUtil.toast(activity, "分享地址不存在！");
        }
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param shareType  ：目标平台类型
     * @param text       ：分享文字
     * @param url        ：图片路径
     * @param dizhuResId ：缩略图resId
     * @param shareListener：回调监听器
     */
    public void shareImage(Activity activity, SHARE_MEDIA shareType, String text, String url, int dizhuResId, UMShareListener shareListener) {
        // Unlike the overload above, an empty url still shares the text alone. dizhuResId -1 means
        // no thumbnail.
        final ShareAction shareAction = new ShareAction(activity).setPlatform(shareType)//传入平台
                .withText(text);
        if (!TextUtils.isEmpty(url)) {
            UMImage image = new UMImage(activity, url);
            if (dizhuResId != -1) {
                image.setThumb(new UMImage(activity, dizhuResId));
            }
            shareAction.withMedias(image);
        }
        shareAction.setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享多张图片
     *
     * @param activity，平台只支持QQ空间和新浪
     * @param shareType，目标平台类型
     * @param text，分享文字
     * @param ShareListener，回调监听器
     * @param images，分享的图片1~9张
     */
    public void shareImages(Activity activity, SHARE_MEDIA shareType, String text, UMShareListener ShareListener, UMImage... images) {
        // More than 9 images is rejected with a toast. Only QZONE and SINA are accepted; other
        // platforms only get a toast. An empty images array is not rejected.
        if (images.length > 9) {
            ToastUtil.toast(activity, "最多支持上传9张图片");
        } else {
            if (shareType == SHARE_MEDIA.QZONE || shareType == SHARE_MEDIA.SINA) {
                new ShareAction(activity).setPlatform(shareType)//传入平台
                        .withText(text)
                        .withMedias(images)
                        .setCallback(ShareListener)//回调监听器
                        .share();
            } else {
                ToastUtil.toast(activity, "仅QQ空间和新浪微博支持多图分享");
            }
        }
    }

    /**
     * 分享超链接
     *
     * @param activity
     * @param shareType，目标平台类型
     * @param text，分享文字
     * @param title，网页标题
     * @param targetUrl，目标网页地址
     * @param dizhuUrl，缩略图
     * @param descriptionUrl，描述信息
     * @param shareListener，回调监听器
     */
    public void shareUrl(Activity activity, SHARE_MEDIA shareType, String text, String title, String targetUrl, String dizhuUrl, String descriptionUrl, UMShareListener shareListener) {
        if (!targetUrl.startsWith("http")) {
            targetUrl = "https://" + targetUrl;
        }
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        // The thumbnail is skipped when dizhuUrl is empty; title and description are always set.
        if (!TextUtils.isEmpty(dizhuUrl)) {
            web.setThumb(new UMImage(activity, dizhuUrl));  //缩略图
        }
        web.setDescription(descriptionUrl);//描述
        new ShareAction(activity).setPlatform(shareType)//传入平台
                .withMedia(web)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param shareType，目标平台类型
     * @param text，分享文字
     * @param title，视频标题
     * @param videoUrl，视频地址
     * @param dizhuUrl，缩略图
     * @param descriptionUrl，描述信息
     * @param shareListener，回调监听器
     */
    public void shareVideo(Activity activity, SHARE_MEDIA shareType, String text, String title, String videoUrl, String dizhuUrl, String descriptionUrl, UMShareListener shareListener) {
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);//视频的标题
        video.setThumb(new UMImage(activity, dizhuUrl));//视频的缩略图
        video.setDescription(descriptionUrl);//视频的描述
        new ShareAction(activity).setPlatform(shareType)//传入平台
                .withText(text)
                .withMedia(video)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享音乐
     *
     * @param activity
     * @param shareType，目标平台类型
     * @param text，分享文字
     * @param title，音乐标题
     * @param musicUrl，音乐地址
     * @param dizhuUrl，缩略图
     * @param descriptionUrl，描述信息
     * @param targetUrl，目标网页地址，点击跳转
     * @param shareListener，回调监听器
     */
    public void shareMusic(Activity activity, SHARE_MEDIA shareType, String text, String title, String musicUrl, String dizhuUrl, String descriptionUrl, String targetUrl, UMShareListener shareListener) {
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);//音乐的标题
        music.setThumb(new UMImage(activity, dizhuUrl));//音乐的缩略图
        music.setDescription(descriptionUrl);//音乐的描述
        // targetUrl is the page opened when the shared music is tapped, separate from musicUrl.
        music.setmTargetUrl(targetUrl);
        new ShareAction(activity).setPlatform(shareType)//传入平台
                .withText(text)
                .withMedia(music)
                .setCallback(shareListener)//回调监听器
                .share();
    }
}

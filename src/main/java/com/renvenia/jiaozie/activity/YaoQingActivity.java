/*
 * Displays an image fetched from the server and lets the user share it either to WeChat Moments or
 * to a single WeChat chat. init builds a PopShare menu whose two callbacks pass the stored image
 * URL to UmShareTools.shareImage, then asks the presenter for share data. On success that URL is
 * saved in imgStr and loaded into the ImageView. Tapping tv2 opens the menu, and this activity
 * receives the share progress callbacks itself, turning each into a toast.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.tools.GlideTools;
import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxShareInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopShare;
import com.renvenia.jiaozie.tools.UmShareTools;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The activity implements UMShareListener so both share actions can pass it as their listener.
 * activity, presenter and toast are inherited from BaseActivity.
 */
public class YaoQingActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.img)
    ImageView img;
    /**
     * Created once in init. OnClick expects init to have run first, because it calls show() on
     * this field.
     */
    PopShare popShare;
    /**
     * Shared between the load callback, which writes it, and both share actions, which read it. It
     * stays null until loadWxShare succeeds, so a share chosen earlier passes null for both URL
     * arguments.
     */
    String imgStr;

    @Override
    public int getContentView() {
        // The layout returned to the base class must contain the img and tv2 views, because the
        // ButterKnife bindings here expect them.
        return R.layout.activity_yaoqing;
    }

    /**
     * No bus events are handled here. The empty body only satisfies the base class contract.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void init() {
        // The menu is built before the load request starts, so the callbacks exist even if the
        // data never arrives. They read imgStr only when tapped, not when created.
        popShare = new PopShare(this, new PopShare.OnClickListener() {
            @Override
            public void circle() {
                // Targets Moments. The same URL fills both image arguments of shareImage, and the
                // title string matches the one used in wx().
                UmShareTools.getInstance().shareImage(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
                        "\u9080\u8bf7\u597d\u53cb", imgStr, imgStr, YaoQingActivity.this);
            }

            @Override
            public void wx() {
                // Same call as circle(), but aimed at a single WeChat chat instead of Moments.
                UmShareTools.getInstance().shareImage(activity, SHARE_MEDIA.WEIXIN, "\u9080\u8bf7\u597d\u53cb",
                        imgStr, imgStr, YaoQingActivity.this);
            }
        });
        // Passes the fixed argument 261 to the presenter. The reply comes back through this
        // DataCallBack on success or on error.
        presenter.loadWxShare(261, new DataCallBack<WxShareInfo>() {
            @Override
            public void onSuccess(WxShareInfo data) {
                // Saved before the image loads, so a later share uses exactly the URL being
                // displayed.
                imgStr = data.getImgUrl();
                GlideTools.downloadImage(activity, imgStr, img);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure imgStr keeps its previous value, which is null on first load, and
                // only the server message is shown.
                toast(msg);
            }
        });
    }

    @OnClick({R.id.tv2})
    public void OnClick(View view) {
        // Only tv2 is bound, so the view argument is not inspected.
        popShare.show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Each of the four UMShareListener callbacks only shows a toast. None of them changes
        // imgStr or the menu.
        toast("\u5f00\u59cb\u5206\u4eab");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toast("\u5206\u4eab\u6210\u529f");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // String concatenation turns a null throwable message into the text "null" rather than
        // failing.
        toast("\u5206\u4eab\u9519\u8bef Error:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("\u5206\u4eab\u53d6\u6d88");
    }

    // Emits filler log lines.
    void lajidaima() {
        String text = "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*";
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
        LogManager.e(text);
    }
}

/*
 * Launches a WeChat mini program through the app's shared IWXAPI. The shorter overloads pass an
 * empty path and choose type 2 when Constant.IS_TEST is set, otherwise 0.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;

import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXMiniTool {

    /**
     * 跳转微信小程序
     */
    public static void openMini(Context context, MainPresenter mMainPresenter, String userName) {
        openMini(context, mMainPresenter, userName, "", Constant.IS_TEST ? 2 : 0);
    }

    /**
     * 跳转微信小程序
     */
    public static void openMini(Context context, MainPresenter mMainPresenter, String userName, String path) {
        openMini(context, mMainPresenter, userName, path, Constant.IS_TEST ? 2 : 0);
    }

    /**
     * 跳转微信小程序
     */
    public static void openMini(Context context, MainPresenter mMainPresenter, String userName, String path, int miniprogramType) {
        IWXAPI api = MyApplication.getInstance().getWXApi();
        // Without WeChat installed, only a toast is shown and nothing is recorded.
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast(context, "您的手机上未安装微信~");
            return;
        }

        // The presenter call happens before the request is sent, so it runs whether or not the
        // launch succeeds.
        mMainPresenter.saveWxMiniNumber(201, Constant.SUBJECT_NAME, "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniprogramType;

        api.sendReq(req);
    }
}

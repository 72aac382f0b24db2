/*
 * Lets page scripts close the payment screen. Both methods hop to the UI thread because WebView
 * calls JavascriptInterface methods on a thread of its own.
 */
package com.renvenia.jiaozie.interfaces;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页通过 window.app 调用的方法（WebView 的 JavaScript 接口名 "app"）。
 * 支付结果页的按钮只关闭支付页；是否已支付由各页面收到 pay_status 后向服务端重新查询。
 */
public class JsInterface {
    private final Activity activity;

    public JsInterface(Activity activity, MainPresenter presenter) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void paySuccess(String showTradeNo) {
        // The pay_status event is posted before finish, so subscribers are told even as the page
        // closes.
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new EvenBusInfo("pay_status", true));
            activity.finish();
        });
    }

    @JavascriptInterface
    public void payError() {
        // The error path only closes the page and posts no event.
        activity.runOnUiThread(activity::finish);
    }
}

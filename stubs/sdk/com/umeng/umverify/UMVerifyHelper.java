// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), which no registry here serves; no carrier service, no network.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-tap login by the SIM's phone number. No carrier gateway is reachable, so checkEnvAvailable
 * and getLoginToken answer onTokenFailed (codes 600008 and 600011) on the main thread, and no
 * login page is ever shown.
 */
public class UMVerifyHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600008";
    public static final String CODE_GET_TOKEN_FAILED = "600011";

    private static UMVerifyHelper instance;
    private UMTokenResultListener listener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private boolean loggerEnable;
    private String authSDKInfo;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setUIClickListener(UMAuthUIControlClickListener l) { uiClickListener = l; }

    public void setAuthUIConfig(UMAuthUIConfig config) { uiConfig = config; }

    public void setLoggerEnable(boolean enable) { loggerEnable = enable; }

    public void setAuthSDKInfo(String info) { authSDKInfo = info; }

    public void checkEnvAvailable(int type) {
        failed(CODE_ENV_UNAVAILABLE, "当前网络环境不支持本机号码认证");
    }

    public void getLoginToken(Context context, int timeoutMs) {
        failed(CODE_GET_TOKEN_FAILED, "获取token失败");
    }

    /** Id of the last verification; null, since none has taken place. */
    public String getVerifyId(Context context) {
        return null;
    }

    /** No login page, so no loading indicator to hide. */
    public void hideLoginLoading() {
    }

    /** No login page is ever open. */
    public void quitLoginPage() {
    }

    private void failed(String code, String msg) {
        Map<String, String> ret = new LinkedHashMap<>();
        ret.put("code", code);
        ret.put("msg", msg);
        final String json = new Gson().toJson(ret);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(json);
                }
            }
        });
    }
}

// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform checks and WeChat sign-in. No WeChat auth service is reachable: getPlatformInfo answers
 * with the identity set through setStandInIdentity (keys such as "uid", "unionid", "name",
 * "iconurl", "gender"), and with onError while none is set.
 */
public class UMShareAPI {
    /** action passed to UMAuthListener for a profile request. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> standInIdentity;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Sets (or, with null, clears) the WeChat identity getPlatformInfo answers with. */
    public static synchronized void setStandInIdentity(Map<String, String> identity) {
        standInIdentity = identity == null ? null : new HashMap<>(identity);
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq"
                : platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> identity;
        synchronized (UMShareAPI.class) {
            identity = platform == SHARE_MEDIA.WEIXIN && standInIdentity != null ? new HashMap<>(standInIdentity) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (identity != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, identity);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有可用的授权服务"));
                }
            }
        });
    }

    /** No auth screen is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

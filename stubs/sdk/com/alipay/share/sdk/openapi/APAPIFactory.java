// Stand-in for the Alipay share SDK (com.alipay.share.sdk), which no registry here serves.
package com.alipay.share.sdk.openapi;

import android.content.Context;

public class APAPIFactory {
    /** Without the SDK there is no Alipay client to talk to, so the api reports Alipay as not installed. */
    public static IAPApi createZFBApi(Context context, String appId) {
        return new IAPApi() {
            @Override
            public boolean isZFBAppInstalled() {
                return false;
            }
        };
    }
}

// Stand-in for the Alipay share SDK (com.alipay.share.sdk), which no registry here serves.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class APAPIFactory {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /** The api answers whether the Alipay app is installed on the phone, as the package manager knows it. */
    public static IAPApi createZFBApi(Context context, String appId) {
        return new IAPApi() {
            @Override
            public boolean isZFBAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
        };
    }
}

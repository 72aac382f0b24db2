package com.lordebex.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_QQ = 2;

    /**
     * type TYPE_QQ checks mobile QQ, TYPE_WEIXIN checks WeChat.
     */
    public static boolean isAppInstalled(Context context, int type) {
        String pkg = type == TYPE_QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens mobile QQ on the group given by its Android join key; false when QQ cannot open it.
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtil.toast(context, "未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}

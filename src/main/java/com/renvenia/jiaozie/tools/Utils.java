/*
 * Provides two unrelated static helpers: a click throttle that keeps one timestamp shared by all
 * callers, and an app-store launcher. launchAppToStore tests a fixed list of market package names,
 * in order, against the installed packages. It opens the details page in the first market found,
 * and shows a toast when none is installed.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lordebex.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Shared by every caller of isFastClick in the process; it starts at 0, so the first call
     * always passes.
     */
    private static long lastClickTime;//最后一次的时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;//双击间隔1秒

    /* 判断两次点击的时间间隔 */
    public static boolean isFastClick() {
        // Returns true only when at least 1000 ms have passed since the previous call, and the
        // stored time is updated even when false is returned; e.g. calls at t=0, t=500 and t=1200
        // give true, false, false, because the last is only 700 ms after the rejected call.
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

    private static final String ZHUBAOPKG = "com.xuesaieducation"; // 应用包名

    private static final String VENDING = "com.android.vending";  // Google play 商店包名
    private static final String QQDOWNLOADER = "com.tencent.android.qqdownloader"; // 应用宝
    private static final String APPSTORE = "com.qihoo.appstore";  // 360
    private static final String APPSEARCH = "com.baidu.appsearch"; // 百度
    private static final String XIAOMIMARKET = "com.xiaomi.market"; // 小米
    private static final String PHOENIX2 = "com.wandoujia.phoenix2"; // 豌豆荚
    private static final String APPMARKET = "com.huawei.appmarket"; // 华为
    private static final String APPCENTER = "com.taobao.appcenter"; // 阿里
    private static final String MARKETPHO = "com.hiapk.marketpho";// 安卓市场
    private static final String GOAPKMARKET = "cn.goapk.market "; // 安智市场


    // 检测设备上是否安装了应用市场(主要用来检查国内应用市场)
    private static boolean isAvilible(Context context, String packageName) {
        // Builds the list of every installed package name and checks it for the trimmed name, so
        // surrounding spaces in a constant do not prevent a match; a null package list counts as
        // nothing installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                packageNames.add(packageInfo.get(i).packageName);
            }
        }
        return packageNames.contains(packageName.trim());
    }

    // 进去应用商店
    private static void launchAppDetail(Context context, String marketPkg) {
        // Always opens the details page of ZHUBAOPKG; marketPkg only pins which app handles the
        // intent, and a blank value leaves the choice to the system. NEW_TASK lets startActivity
        // work from a non-Activity context, and any failure, such as no matching activity, is only
        // logged.
        try {
            if (TextUtils.isEmpty(ZHUBAOPKG))
                return;

            Uri uri = Uri.parse("market://details?id=" + ZHUBAOPKG);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg.trim())) {
                intent.setPackage(marketPkg.trim());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按顺序查找已安装的应用市场并进入
    public static void launchAppToStore(Context context) {
        // Checks run in this fixed order and stop at the first installed market, so Google Play
        // wins whenever it is present; each check rescans the installed packages.
        if (isAvilible(context, VENDING)) // Google play 商店包名
        {
            launchAppDetail(context, VENDING);
        } else if (isAvilible(context, QQDOWNLOADER)) // 应用宝
        {
            launchAppDetail(context, QQDOWNLOADER);
        } else if (isAvilible(context, APPSTORE)) // 360
        {
            launchAppDetail(context, APPSTORE);
        } else if (isAvilible(context, APPSEARCH)) // 百度
        {
            launchAppDetail(context, APPSEARCH);
        } else if (isAvilible(context, XIAOMIMARKET)) // 小米
        {
            launchAppDetail(context, XIAOMIMARKET);
        } else if (isAvilible(context, PHOENIX2)) // 豌豆荚
        {
            launchAppDetail(context, PHOENIX2);
        } else if (isAvilible(context, APPMARKET)) // 华为
        {
            launchAppDetail(context, APPMARKET);
        } else if (isAvilible(context, APPCENTER)) // 阿里
        {
            launchAppDetail(context, APPCENTER);
        } else if (isAvilible(context, MARKETPHO)) // 安卓市场
        {
            launchAppDetail(context, MARKETPHO);
        } else if (isAvilible(context, GOAPKMARKET)) // 安智市场
        {
            launchAppDetail(context, GOAPKMARKET);
        } else {
            ToastUtil.toast(context, "可在应用市场搜索'示例学堂'下载");
        }

    }
}

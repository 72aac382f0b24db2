/*
 * Static helpers for screen orientation. They read the current orientation from the resources'
 * configuration, request a fixed portrait or landscape orientation, and give the screen size in
 * portrait terms. They also set or clear the full-screen window flag to match the orientation.
 */
package com.renvenia.jiaozie.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 横竖屏判断与切换
 */
public class ScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation that is not landscape counts as portrait, including an undefined one.
        return !isLandscape(context);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 竖屏时的屏幕宽高 {宽, 高}，与当前方向无关。
     */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Smaller side first: 1920x1080 in landscape and 1080x1920 in portrait both give {1080,
        // 1920}.
        return new int[]{Math.min(dm.widthPixels, dm.heightPixels), Math.max(dm.widthPixels, dm.heightPixels)};
    }

    /**
     * 横屏隐藏状态栏，竖屏恢复。
     */
    public static void reSetStatusBar(Activity activity) {
        // Meant to run after an orientation change; the flag follows the orientation read at the
        // time of the call.
        if (isLandscape(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

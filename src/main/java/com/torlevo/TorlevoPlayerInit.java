/*
 * Sets up the shared Polyv SDK client for playback and downloads through a chain of overloads.
 * Shorter overloads fill in a default of one concurrent download and/or an empty sub-path, and
 * every path ends in the list-based version. That version applies the config string with its
 * aeskey and iv, starts settings and crash reporting, sets the download directory and queue count,
 * and registers sub-directories only when some are given.
 */
package com.torlevo;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.util.ArrayList;

public class TorlevoPlayerInit {

    /**
     * Defaults to one concurrent download and an empty sub-path, so no sub-directory is
     * registered.
     */
    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, String downloadPath) {
        initTorlevoCilent(context, configString, aeskey, iv, 1, downloadPath, "");
    }

    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, int downLoadCount, String downloadPath) {
        initTorlevoCilent(context, configString, aeskey, iv, downLoadCount, downloadPath, "");
    }

    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, String downloadPath, String subPath) {
        initTorlevoCilent(context, configString, aeskey, iv, 1, downloadPath, subPath);
    }

    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, int downLoadCount, String downloadPath, String subPath) {
        ArrayList<File> fileList = new ArrayList<>();
        // A null or empty subPath leaves the list empty; for example the default "" adds nothing,
        // and the final overload then skips setSubDirList.
        if (!TextUtils.isEmpty(subPath)) {
            fileList.add(new File(subPath));
        }
        initTorlevoCilent(context, configString, aeskey, iv, downLoadCount, downloadPath, fileList);
    }

    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, String downloadPath, ArrayList<File> subPath) {
        initTorlevoCilent(context, configString, aeskey, iv, 1, downloadPath, subPath);
    }

    public static void initTorlevoCilent(Context context, String configString, String aeskey, String iv, int downLoadCount, String downloadPath, ArrayList<File> subPath) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        //第1个参数是配置字符串;
        //第2个参数是解密用的aeskey;
        //第3个参数是解密用的iv
        client.settingsWithConfigString(configString, aeskey, iv);
        //设置全局设置
        client.initSetting(context);
        client.initCrashReport(context);

        //设置下载的路径,用来放下载的视频
        File file = new File(downloadPath);
        client.setDownloadDir(file);

        //设置并发下载数
        PolyvDownloaderManager.setDownloadQueueCount(downLoadCount);

        //设置子路径数组
        if (subPath != null && subPath.size() > 0) {
            // Skipped for a null or empty list.
            client.setSubDirList(subPath);
        }
    }
}

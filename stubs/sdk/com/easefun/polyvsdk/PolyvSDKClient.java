// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here).
// Where the SDK would reach the video service, this reaches the replacement server (system property server_url).
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/** Account settings, the directories downloads are kept in, and the video service's address of a video. */
public class PolyvSDKClient {
    private static PolyvSDKClient instance;
    private String configString, aesKey, iv;
    private Context context;
    private File downloadDir;
    private ArrayList<File> subDirList = new ArrayList<>();

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void settingsWithConfigString(String configString, String aesKey, String iv) {
        this.configString = configString;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    /** No crash report service to register with. */
    public void initCrashReport(Context context) {
    }

    /**
     * Where the video service serves vid at this bitrate: the replacement server named by server_url.
     * Without server_url there is no service, and the relative address left opens nothing.
     */
    public String getVideoUrl(String vid, int bitrate) {
        try {
            return System.getProperty("server_url", "") + "polyv/media.do?vid=" + URLEncoder.encode(vid == null ? "" : vid, "UTF-8") + "&bitrate=" + bitrate;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public File getDownloadDir() { return downloadDir; }

    public void setDownloadDir(File downloadDir) { this.downloadDir = downloadDir; }

    public ArrayList<File> getSubDirList() { return subDirList; }

    public void setSubDirList(ArrayList<File> subDirList) { this.subDirList = subDirList; }
}

// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/** Account settings and the directories downloads are kept in. */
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

    public File getDownloadDir() { return downloadDir; }

    public void setDownloadDir(File downloadDir) { this.downloadDir = downloadDir; }

    public ArrayList<File> getSubDirList() { return subDirList; }

    public void setSubDirList(ArrayList<File> subDirList) { this.subDirList = subDirList; }
}

// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVOList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PolyvVideoUtil {
    /** Local copies of vid in the configured download directory and sub directories. */
    public static PolyvValidateLocalVideoVOList validateLocalVideo(String vid) {
        PolyvValidateLocalVideoVOList list = new PolyvValidateLocalVideoVOList();
        for (File f : localFiles(vid)) {
            list.add(new PolyvValidateLocalVideoVO(f));
        }
        return list;
    }

    /** The name a download of vid at this bitrate is kept under, e.g. "abc_1.mp4" for vid "abc_d". */
    public static String fileName(String vid, int bitrate) {
        return prefix(vid) + bitrate + ".mp4";
    }

    private static String prefix(String vid) {
        int cut = vid.lastIndexOf('_');
        return (cut > 0 ? vid.substring(0, cut) : vid) + "_";
    }

    /**
     * Files and folders of vid: names starting with the vid's pool id (the part before its last
     * "_") followed by "_", e.g. "abc_1.mp4" for vid "abc_d".
     */
    public static List<File> localFiles(String vid) {
        List<File> found = new ArrayList<>();
        if (vid == null || vid.isEmpty()) {
            return found;
        }
        String prefix = prefix(vid);
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        List<File> dirs = new ArrayList<>();
        if (client.getDownloadDir() != null) {
            dirs.add(client.getDownloadDir());
        }
        if (client.getSubDirList() != null) {
            dirs.addAll(client.getSubDirList());
        }
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.getName().startsWith(prefix)) {
                    found.add(f);
                }
            }
        }
        return found;
    }
}

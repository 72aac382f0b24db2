// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(PolyvDownloaderErrorReason reason);
}

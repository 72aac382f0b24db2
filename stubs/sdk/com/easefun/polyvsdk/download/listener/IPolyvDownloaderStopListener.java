// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStopListener {
    void onStop();
}

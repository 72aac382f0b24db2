// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background pool, created on first use. */
public class ThreadPool {
    private static ExecutorService service;

    public static synchronized ExecutorService getExecutorService() {
        if (service == null) {
            service = Executors.newCachedThreadPool();
        }
        return service;
    }
}

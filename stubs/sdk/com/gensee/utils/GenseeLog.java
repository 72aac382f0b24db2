// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.utils;

import android.content.Context;
import android.util.Log;

/** SDK logging, written to logcat. */
public class GenseeLog {
    private static final String TAG = "GenseeLog";

    /** Logcat needs no set-up. */
    public static void initLog(Context context) {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}

package com.lordebex.tools;

import android.util.Log;

/**
 * Error log wrapper. Output is off unless the tag is enabled, e.g.
 * "adb shell setprop log.tag.LogManager DEBUG", so the many calls cost nothing in normal use.
 */
public class LogManager {

    private static final String TAG = "LogManager";

    public static void e(String msg) {
        if (msg != null && Log.isLoggable(TAG, Log.DEBUG)) {
            Log.e(TAG, msg);
        }
    }
}

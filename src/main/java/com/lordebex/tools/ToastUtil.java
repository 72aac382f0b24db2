/*
 * Shows short Android toasts from a string or a string resource id, throttled through one static
 * timestamp that all four overloads share, so a toast less than 1500 ms of uptime after the
 * previous call is dropped. The two-argument forms pass -1, which keeps the default toast
 * position.
 */
package com.lordebex.tools;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Uptime in ms of the last call that got past the input checks, whether or not that call
     * actually showed a toast.
     */
    private static long lastToastTime = 0;

    public static void toast(Context context, String msg) {
        toast(context, msg, -1);
    }

    public static void toast(Context context, String msg, int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        long currTime = SystemClock.uptimeMillis();
        // The timestamp below is also updated on dropped calls, so a steady stream of calls less
        // than 1500 ms apart shows nothing after the first toast.
        if ((currTime - lastToastTime) > (1500)) {
            //相邻Toast之间间隔1500ms
            if (context == null) {
                return;
            }
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            // Any gravity other than -1 is applied with zero x and y offsets.
            if (gravity != -1) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        }
        lastToastTime = currTime;
    }

    public static void toast(Context context, int msg) {
        toast(context, msg, -1);
    }

    public static void toast(Context context, int msg, int gravity) {
        long currTime = SystemClock.uptimeMillis();
        if ((currTime - lastToastTime) > (1500)) {
            //相邻Toast之间间隔1500ms
            if (context == null) {
                return;
            }
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        }
        lastToastTime = currTime;
    }
}

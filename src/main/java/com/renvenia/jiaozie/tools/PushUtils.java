/*
 * Declares static push hooks that take a Context, for start-up, SDK setup and setting or deleting
 * a user-id alias. It also declares the listener interface for registration, received
 * notifications and app launch callbacks.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;

import java.util.Map;

public class PushUtils {
    public static void onAppStart(Context context) {
    }

    public static void initPushSDK(Context context, String ak, OnPushListenter onPushListenter) {
    }

    public static void setAlias(Context context, long uid) {
    }

    public static void deleteAlias(Context context, long uid) {
    }

    public interface OnPushListenter {
        void register(String s);

        void getNotification(Context context, Map<String, String> map);

        void launchApp(Context context, Map<String, String> map);
    }
}

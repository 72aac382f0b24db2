/*
 * Starts an in-app Activity named by its fully qualified class name. It can attach one
 * Serializable object rebuilt from JSON and string extras parsed from a JSON map. The short
 * overload just supplies a fresh Intent.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lordebex.tools.GsonUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 作用:自定义跳转工具类
 **/
public class CustomJumpTools {


    /**
     * 作用:跳转APP内部内部页面
     */
    public static void jumpLocalClass(Context context, String path, String dataClassName, String json, String extraKey, String params) {
        jumpLocalClass(new Intent(), context, path, dataClassName, json, extraKey, params);
    }

    public static void jumpLocalClass(Intent intent, Context context, String path, String dataClassName, String json, String extraKey, String params) {
        // An empty path does nothing. A class name that cannot be loaded is caught and logged, and
        // no Activity starts.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            intent.setClass(context, Class.forName(path));
            if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(dataClassName)) {
                Class c = Class.forName(dataClassName);
                // The data class must implement Serializable, or the cast throws an exception that
                // is not caught here.
                intent.putExtra(extraKey, (Serializable) GsonUtils.getInstance().fromJsonToClass(json, c));
            }
            // Params are added after the object extra, so a key equal to extraKey replaces that
            // object.
            if (!TextUtils.isEmpty(params)) {
                Map<String, String> map = GsonUtils.getInstance().fromJsonToString(params);
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    intent.putExtra(key, value);
                }
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

package com.lordebex.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenia.jiaozie.MyApplication;

/**
 * One SharedPreferences file for the app. get returns the stored value in the type of the default
 * (String, Boolean, Integer, Long or Float), so callers can cast it back.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "share_data";
    private static volatile PreferenceUtils instance;
    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance() {
        if (instance == null) {
            synchronized (PreferenceUtils.class) {
                if (instance == null) {
                    instance = new PreferenceUtils(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * A value stored under another type than def's cannot be cast, so def is returned then.
     */
    public Object get(String key, Object def) {
        try {
            if (def instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) def);
            } else if (def instanceof Integer) {
                return sp.getInt(key, (Integer) def);
            } else if (def instanceof Long) {
                return sp.getLong(key, (Long) def);
            } else if (def instanceof Float) {
                return sp.getFloat(key, (Float) def);
            }
            return sp.getString(key, def == null ? null : def.toString());
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void clear(String key) {
        sp.edit().remove(key).apply();
    }
}

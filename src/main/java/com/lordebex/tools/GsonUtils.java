/*
 * Keeps one lazily created Gson so that JSON can be turned into objects, typed lists or string
 * maps, and back, without building a new Gson for each call.
 */
package com.lordebex.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class GsonUtils {

    /**
     * volatile makes sure a thread that skips the lock in getInstance sees a fully built instance.
     */
    private static volatile GsonUtils instance;
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T fromJsonToClass(String json, Class<T> c) {
        return gson.fromJson(json, c);
    }

    /**
     * Elements are parsed as c, e.g. "[{...},{...}]" with BannerInfo.class gives two BannerInfo.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> fromJsonToList(String json, Class<T> c) {
        // getParameterized builds the runtime type ArrayList<c>; with plain ArrayList.class Gson
        // would fill the list with its own map objects instead of instances of c.
        return (ArrayList<T>) gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, c).getType());
    }

    /**
     * Parses a flat JSON object such as {"a":"1"} into a map.
     */
    public Map<String, String> fromJsonToString(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}

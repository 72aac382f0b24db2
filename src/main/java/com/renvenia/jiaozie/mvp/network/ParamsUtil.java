/*
 * Collects request parameters in insertion order and can sign them. encryptionParm adds sk and a
 * timestamp, hashes every parameter sorted by key, and stores the hex MD5 as sign. build hands out
 * a copy, so parameters added after building do not reach that map.
 */
package com.renvenia.jiaozie.mvp.network;

import com.renvenia.jiaozie.constant.Constant;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数构建：值为 null 的参数不放入（Retrofit 的 FieldMap/QueryMap 不接受 null）。
 */
public class ParamsUtil {
    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamsUtil put(String key, String value) {
        // A null key or value is dropped silently; a repeated key overwrites the value but keeps
        // its first position.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public ParamsUtil put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public ParamsUtil put(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * 加入公共参数：客户端类型 sk、时间戳 timestamp，以及全部参数按 key 排序拼接后的 MD5 签名 sign。
     */
    public ParamsUtil encryptionParm() {
        // The old sign is removed first so it never enters its own hash when the method runs
        // twice. Example: with a=1 and b=2 the hashed text is a=1&b=2&sk=..&timestamp=..&,
        // trailing & included, because TreeMap orders the keys.
        params.remove("sign");
        put("sk", Constant.SK_VALUE);
        put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        put("sign", md5(text.toString()));
        return this;
    }

    /**
     * Returns a new map each time, so the caller cannot change this builder's parameters through
     * it.
     */
    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with leading zeros, which BigInteger drops; if the digest or the UTF-8
            // lookup throws, sign becomes an empty string.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}

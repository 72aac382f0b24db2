// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.utils;

public class StringUtil {
    /** Prefixes "http://" to a URL that has no scheme; null stays null. */
    public static String fixScheme(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return "http://" + url;
    }
}

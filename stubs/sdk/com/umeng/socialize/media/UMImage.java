// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, from a URL or a drawable resource. */
public class UMImage extends BaseMediaObject {
    private String url;
    private int resId;

    public UMImage(Context context, String url) { this.url = url; }

    public UMImage(Context context, int resId) { this.resId = resId; }

    /** The image's URL, or null for a drawable resource. */
    public String getUrl() { return url; }
}

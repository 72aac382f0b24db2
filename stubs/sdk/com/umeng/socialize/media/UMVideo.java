// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize.media;

/** A video to share. */
public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) { this.url = url; }
}

// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize.media;

/** A music track to share; target URL is the page opened from the share. */
public class UMusic extends BaseMediaObject {
    private final String url;

    public UMusic(String url) { this.url = url; }

    private String targetUrl;

    public void setmTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
}

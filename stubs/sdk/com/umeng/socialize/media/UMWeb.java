// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) { this.url = url; }
}

// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; no share service, no network.
package com.umeng.socialize.media;

/** Title, thumbnail and description common to shared media. */
public abstract class BaseMediaObject {
    protected String title, description;
    protected UMImage thumb;

    public void setTitle(String title) { this.title = title; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    public void setDescription(String description) { this.description = description; }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.entity;

/** A broadcast message of a live session. */
public class BroadCastMsg {
    private String content;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}

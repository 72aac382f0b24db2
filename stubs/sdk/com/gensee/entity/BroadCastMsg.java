// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.entity;

/** A broadcast message of a live session. */
public class BroadCastMsg {
    private String content;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}

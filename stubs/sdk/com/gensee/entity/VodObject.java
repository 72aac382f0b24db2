// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.entity;

/** A replay found on the live-class site: its id, name, length (ms) and whether it has video. */
public class VodObject {
    private final String vodId, name;
    private final int duration;
    private final boolean hasVideo;

    public VodObject(String vodId, String name, int duration, boolean hasVideo) {
        this.vodId = vodId;
        this.name = name;
        this.duration = duration;
        this.hasVideo = hasVideo;
    }

    public String getVodId() { return vodId; }

    public String getName() { return name; }

    public int getDuration() { return duration; }

    public boolean isHasVideo() { return hasVideo; }
}

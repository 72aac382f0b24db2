// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.entity;

/** One network line (idc) of a live session: its code, as passed to Player.setIdcId, and its display name. */
public class PingEntity {
    private String code, name;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}

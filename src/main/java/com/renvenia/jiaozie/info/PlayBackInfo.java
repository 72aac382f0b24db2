/*
 * Holds two lists, playback and click, and each getter creates and stores an empty list when its
 * field is null, so the getters never return null.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class PlayBackInfo {
    private ArrayList<GenseeInfo> playback;
    private ArrayList<VideoCatalogInfo> click;

    public ArrayList<GenseeInfo> getPlayback() {
        if (playback == null){
            playback = new ArrayList<>();
        }
        return playback;
    }

    public void setPlayback(ArrayList<GenseeInfo> playback) {
        this.playback = playback;
    }

    public ArrayList<VideoCatalogInfo> getClick() {
        if (click == null) {
            click = new ArrayList<>();
        }
        return click;
    }

    public void setClick(ArrayList<VideoCatalogInfo> click) {
        this.click = click;
    }
}

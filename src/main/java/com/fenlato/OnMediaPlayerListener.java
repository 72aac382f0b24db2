/*
 * Base class for player callbacks whose methods all do nothing, so subclasses override only the
 * events they need.
 */
package com.fenlato;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OnMediaPlayerListener {
    
    /**
     * 播放进度更新
     * @param progress 当前进度
     * @param position 媒体当前位置
     * @param duration 媒体总时长
     */
    public void onProgress(int progress,int position,int duration){
        
    }
    public void onPause(IMediaPlayer player) {
    }
    
    public  void onTotalTime(int hour,int minutes,int seconds) {

    }

    public  void onCurrentTime(int hour,int minutes,int seconds) {

    }

    public  void onPrepared(IMediaPlayer player) {

    }

    public  void onBufferingUpdate(IMediaPlayer player,int percentBuffered,int currentPosition) {}

    public  void onError(IMediaPlayer player,int what, int extra){}

    public  void onCompletion(IMediaPlayer player) {}

    /**
     * The default true lets the prepared callback start playback automatically; return false to
     * hold it.
     */
    public boolean onPreToStar(){
        return  true;

    }
}

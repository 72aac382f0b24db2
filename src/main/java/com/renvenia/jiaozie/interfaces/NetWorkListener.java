/*
 * Callback for the user's choice when playback meets a mobile network.
 */
package com.renvenia.jiaozie.interfaces;

/**
 * 切换到移动网络时的选择：继续播放或停止
 */
public interface NetWorkListener {
    void play();

    void stop();
}

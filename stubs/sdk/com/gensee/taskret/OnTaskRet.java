// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.taskret;

/** Result of an asynchronous player task. */
public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String msg);
}

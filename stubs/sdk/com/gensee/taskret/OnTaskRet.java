// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.taskret;

/** Result of an asynchronous player task. */
public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String msg);
}

/*
 * Listener base with empty callbacks; subclasses override only the progress form they need.
 */
package com.renvenia.jiaozie.mvp.network.body;

public class UploadProgressListeners {
    public void onUploadProgress(String path, long byteCount, long contentLength, boolean done) {
    }

    public void onUploadProgress(String path, int progress) {
    }
}

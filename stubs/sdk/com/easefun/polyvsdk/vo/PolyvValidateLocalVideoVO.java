// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.vo;

import java.io.File;

/** A local copy of a video found in a download directory (none: file is null). */
public class PolyvValidateLocalVideoVO {
    private final File file;

    public PolyvValidateLocalVideoVO(File file) {
        this.file = file;
    }

    /** The local copy, or null. */
    public File getFile() {
        return file;
    }

    public boolean hasLocalVideo() {
        return file != null;
    }
}

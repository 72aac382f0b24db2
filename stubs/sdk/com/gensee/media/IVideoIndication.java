// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.media;

public interface IVideoIndication {
    enum RenderMode {
        RM_FILL_XY
    }
}

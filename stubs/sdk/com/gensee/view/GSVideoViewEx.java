// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gensee.media.IVideoIndication;

/** Video surface a player renders into; stays black, as the stand-in receives no video. */
public class GSVideoViewEx extends FrameLayout {
    private IVideoIndication.RenderMode renderMode = IVideoIndication.RenderMode.RM_FILL_XY;

    public GSVideoViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSVideoViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setRenderMode(IVideoIndication.RenderMode mode) {
        renderMode = mode;
        invalidate();
    }

    /** Shows the default (empty, black) picture. */
    public void renderDefault() {
        invalidate();
    }
}

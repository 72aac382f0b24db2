// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Q&A panel of a live session (a player fills it; nothing arrives without the service). */
public class GSImplQaView extends FrameLayout {
    public GSImplQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSImplQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Horizontal bar showing an answer's share of the votes (0-100). */
public class VoteProgressBar extends ProgressBar {
    public VoteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

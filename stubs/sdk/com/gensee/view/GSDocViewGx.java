// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

/** Document surface of a live room: shows the name of the document the room shares (no pages are rendered); reports single and double taps to its listener. */
public class GSDocViewGx extends FrameLayout implements IGSDocView {
    private OnDocViewEventListener listener;
    private boolean fill, paused;
    private final GestureDetector detector;

    public GSDocViewGx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleClicked(GSDocViewGx.this);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleClicked(GSDocViewGx.this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener l) {
        listener = l;
    }

    /** Pages are scaled to fill the view. */
    public void showFillView() {
        fill = true;
        invalidate();
    }

    /** Shows the room's document by name; an empty name shows none. */
    public void showDoc(String name) {
        removeAllViews();
        if (name == null || name.isEmpty()) return;
        TextView label = new TextView(getContext());
        label.setText(name);
        addView(label);
    }

    /** Drops the shown document. */
    public void closeDoc() {
        removeAllViews();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }
}

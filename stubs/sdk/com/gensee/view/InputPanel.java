// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Body of the chat and Q&A panels: the messages of the room, one line each, above an input and its
 * button. The button hands non-blank text to the room's sender (the player) and clears the input; blank
 * text is not sent. Messages appear as the room sends them, the user's own ones when the room echoes them.
 */
public abstract class InputPanel extends FrameLayout {
    /** Where the typed text goes. */
    public interface Sender {
        void send(String text);
    }

    private final LinearLayout lines;
    private final EditText input;
    private Sender sender;

    InputPanel(Context context, AttributeSet attrs, int defStyleAttr, String hint, String action) {
        super(context, attrs, defStyleAttr);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(lines);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint(hint);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(action);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (sender == null || text.trim().isEmpty()) return;
            sender.send(text.trim());
            input.setText("");
        });
        bar.addView(send);
        body.addView(bar);
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    void clearLines() {
        lines.removeAllViews();
    }

    void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        lines.addView(line);
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.entity.ChatMsg;

import java.util.List;

/** Chat panel of a live room: "sender：text" lines, and an input whose messages the player sends to the room. */
public class GSImplChatView extends InputPanel {
    public GSImplChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSImplChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "说点什么", "发送");
    }

    public void setChats(List<ChatMsg> chats) {
        clearLines();
        for (ChatMsg m : chats) addChat(m);
    }

    public void addChat(ChatMsg m) {
        addLine(m.getSender() + "：" + m.getContent());
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.entity;

/** One message of a session's chat history. */
public class ChatMsg {
    private String sender, content;
    private long senderId, timeStamp;

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public long getSenderId() { return senderId; }

    public void setSenderId(long senderId) { this.senderId = senderId; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    /** Seconds. */
    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}

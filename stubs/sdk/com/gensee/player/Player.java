// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSImplQaView;
import com.gensee.view.GSVideoViewEx;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerGroup;

/**
 * Live player. There is no live service to reach, so join answers onJoin(JOIN_CONNECT_SERVER_FAILED)
 * on the main thread and the player never becomes joined; calls that need a joined session answer
 * that they were not carried out.
 */
public class Player {
    /** onJoin result when the live server cannot be reached. */
    public static final int JOIN_CONNECT_SERVER_FAILED = 10;
    /** OnTaskRet code for a task that needs a joined session. */
    public static final int ERR_NOT_JOINED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnVoteListener voteListener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private GSImplChatView chatView;
    private GSImplQaView qaView;

    public void join(Context context, InitParam param, OnPlayListener listener) {
        playListener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.onJoin(JOIN_CONNECT_SERVER_FAILED);
                }
            }
        });
    }

    /** Not joined, so there is no session to leave and no onLeave follows. */
    public void leave() {
        main.removeCallbacksAndMessages(null);
    }

    public void release(Context context) {
        leave();
        playListener = null;
        voteListener = null;
        videoView = null;
        docView = null;
        chatView = null;
        qaView = null;
    }

    public void setGSVideoView(GSVideoViewEx view) { videoView = view; }

    public void setGSDocViewGx(GSDocViewGx view) { docView = view; }

    public void setGSChatView(GSImplChatView view) { chatView = view; }

    public void setGSQaView(GSImplQaView view) { qaView = view; }

    public void setOnVoteListener(OnVoteListener listener) { voteListener = listener; }

    /** Opens or closes the video stream; false: no session, so no stream. */
    public boolean videoSet(boolean close) {
        return false;
    }

    /** False: no session to submit the vote to. */
    public boolean voteSubmit(VotePlayerGroup group) {
        return false;
    }

    public void rollCallAck(boolean accept, OnTaskRet ret) {
        notJoined(ret);
    }

    /** Code of the line (idc) in use; null while not joined. */
    public String getCurrentIdc() {
        return null;
    }

    public void setIdcId(String idcCode, OnTaskRet ret) {
        notJoined(ret);
    }

    private void notJoined(final OnTaskRet ret) {
        if (ret == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                ret.onTaskRet(false, ERR_NOT_JOINED, "not joined");
            }
        });
    }
}

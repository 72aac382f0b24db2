// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.common.SiteClient;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.PingEntity;
import com.gensee.entity.QAMsg;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.ThreadPool;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSImplQaView;
import com.gensee.view.GSVideoViewEx;
import com.gensee.view.InputPanel;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live player of one room on the live-class site. join asks the site for the room (number and join
 * password from the InitParam); while the lesson runs it answers onJoin(JOIN_OK), then the room's
 * subject, network lines, document, video and class state, its chat and Q&A so far into the bound
 * views, and its votes to the vote listener. Chat and Q&A the user sends from the views go to the
 * site, which echoes them back into the views; a submitted vote goes to the site. leave tells the site
 * and answers onLeave(LEAVE_NORMAL). All callbacks come on the main thread. No audio or video is received.
 */
public class Player {
    public static final int JOIN_OK = 6;
    /** onJoin result when the live server cannot be reached. */
    public static final int JOIN_CONNECT_SERVER_FAILED = 10;
    /** onJoin result while the lesson has not started yet. */
    public static final int JOIN_NOT_STARTED = 11;
    /** onErr codes: no such room, wrong join password, lesson over, other refusal. */
    public static final int ERR_NO_ROOM = 0, ERR_BAD_PASSWORD = 4, ERR_EXPIRED = 11, ERR_UNKNOWN = -102;
    public static final int LEAVE_NORMAL = 1;
    /** onVoteSubmitRet results. */
    public static final int VOTE_SUBMIT_OK = 0, VOTE_SUBMIT_FAILED = -1;
    /** OnTaskRet code for a task that needs a joined session. */
    public static final int ERR_NOT_JOINED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnVoteListener voteListener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private GSImplChatView chatView;
    private GSImplQaView qaView;
    private InitParam param;
    private boolean joined, videoClosed;
    private String doc = "", currentIdc;
    private final List<PingEntity> lines = new ArrayList<>();
    private final List<ChatMsg> chats = new ArrayList<>();
    private final List<QAMsg> qas = new ArrayList<>();
    private final List<VotePlayerGroup> votes = new ArrayList<>();
    private boolean votesPublished;

    public void join(Context context, final InitParam param, OnPlayListener listener) {
        playListener = listener;
        this.param = param;
        ThreadPool.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject room = SiteClient.post(param.getDomain(), "training/live/join", "number", param.getNumber(),
                            "joinPwd", param.getJoinPwd(), "userId", param.getUserId(), "nickName", param.getNickName());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            joined(room);
                        }
                    });
                } catch (final SiteClient.Refused e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            refused(e.code);
                        }
                    });
                } catch (IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playListener != null) playListener.onJoin(JOIN_CONNECT_SERVER_FAILED);
                        }
                    });
                }
            }
        });
    }

    private void refused(String code) {
        if (playListener == null) return;
        if (code.equals("NOT_STARTED")) playListener.onJoin(JOIN_NOT_STARTED);
        else if (code.equals("NO_ROOM")) playListener.onErr(ERR_NO_ROOM);
        else if (code.equals("BAD_PASSWORD")) playListener.onErr(ERR_BAD_PASSWORD);
        else if (code.equals("ENDED")) playListener.onErr(ERR_EXPIRED);
        else playListener.onErr(ERR_UNKNOWN);
    }

    private void joined(JSONObject room) {
        if (playListener == null) return;
        joined = true;
        doc = room.optString("doc");
        lines.clear();
        JSONArray ls = room.optJSONArray("lines");
        for (int i = 0; ls != null && i < ls.length(); i++) {
            PingEntity p = new PingEntity();
            p.setCode(ls.optJSONObject(i).optString("code"));
            p.setName(ls.optJSONObject(i).optString("name"));
            lines.add(p);
        }
        currentIdc = lines.isEmpty() ? null : lines.get(0).getCode();
        chats.clear();
        JSONArray cs = room.optJSONArray("chats");
        for (int i = 0; cs != null && i < cs.length(); i++) chats.add(chat(cs.optJSONObject(i)));
        qas.clear();
        JSONArray qs = room.optJSONArray("qas");
        for (int i = 0; qs != null && i < qs.length(); i++) qas.add(qa(qs.optJSONObject(i)));
        votes.clear();
        JSONArray vs = room.optJSONArray("votes");
        for (int i = 0; vs != null && i < vs.length(); i++) votes.add(vote(vs.optJSONObject(i)));
        votesPublished = false;

        playListener.onJoin(JOIN_OK);
        if (playListener == null) return;
        playListener.onSubject(room.optString("subject"));
        playListener.onIdcList(new ArrayList<>(lines));
        playListener.onRosterTotal(room.optInt("roster"));
        if (!doc.isEmpty()) playListener.onDocSwitch(0, doc);
        if (docView != null) docView.showDoc(doc);
        playListener.onVideoBegin();
        playListener.onPublish(true);
        if (chatView != null) chatView.setChats(chats);
        if (qaView != null) qaView.setQas(qas);
        publishVotes();
    }

    private void publishVotes() {
        if (!joined || votesPublished || voteListener == null) return;
        votesPublished = true;
        for (VotePlayerGroup g : votes) voteListener.onVotePublish(g);
    }

    private static ChatMsg chat(JSONObject o) {
        ChatMsg m = new ChatMsg();
        m.setSender(o.optString("sender"));
        m.setSenderId(o.optLong("senderId"));
        m.setContent(o.optString("content"));
        m.setTimeStamp(o.optLong("timeStamp"));
        return m;
    }

    private static QAMsg qa(JSONObject o) {
        QAMsg m = new QAMsg();
        m.setQuestOwnerId(o.optLong("questOwnerId"));
        m.setQuestOwnerName(o.optString("questOwnerName"));
        m.setQuestion(o.optString("question"));
        m.setQuestTimgstamp(o.optLong("questTimgstamp"));
        m.setAnswer(o.optString("answer"));
        m.setAnswerOwner(o.optString("answerOwner"));
        m.setAnswerTimestamp(o.optLong("answerTimestamp"));
        return m;
    }

    private static VotePlayerGroup vote(JSONObject o) {
        VotePlayerGroup g = new VotePlayerGroup();
        g.setM_strId(o.optString("id"));
        g.setM_strText(o.optString("text"));
        g.setM_bForce(o.optBoolean("force"));
        List<VotePlayerQuestion> qs = new ArrayList<>();
        JSONArray ja = o.optJSONArray("questions");
        for (int i = 0; ja != null && i < ja.length(); i++) {
            JSONObject q = ja.optJSONObject(i);
            VotePlayerQuestion vq = new VotePlayerQuestion();
            vq.setM_strType(q.optString("type"));
            vq.setM_strText(q.optString("text"));
            List<VotePlayerAnswer> as = new ArrayList<>();
            JSONArray aa = q.optJSONArray("answers");
            for (int k = 0; aa != null && k < aa.length(); k++) {
                VotePlayerAnswer a = new VotePlayerAnswer();
                a.setM_strText(aa.optString(k));
                as.add(a);
            }
            vq.setM_answers(as);
            qs.add(vq);
        }
        g.setM_questions(qs);
        return g;
    }

    /** Sends a call to the room on the site; done gets the model on the main thread, or null when refused or unreachable. */
    private void send(final String path, final Done done, final Object... kv) {
        ThreadPool.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    Object[] all = new Object[kv.length + 4];
                    all[0] = "number";
                    all[1] = param.getNumber();
                    all[2] = "userId";
                    all[3] = param.getUserId();
                    System.arraycopy(kv, 0, all, 4, kv.length);
                    answer = SiteClient.post(param.getDomain(), path, all);
                } catch (SiteClient.Refused | IOException e) {
                    answer = null;
                }
                final JSONObject result = answer;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        done.done(result);
                    }
                });
            }
        });
    }

    private interface Done {
        void done(JSONObject model);
    }

    /** A chat message typed in the chat view; the site's echo is shown there. */
    void sendChat(String text) {
        if (!joined) return;
        send("training/live/chat", new Done() {
            @Override
            public void done(JSONObject model) {
                if (model == null) return;
                ChatMsg m = chat(model);
                chats.add(m);
                if (chatView != null) chatView.addChat(m);
            }
        }, "content", text);
    }

    /** A question typed in the Q&A view; the site's echo is shown there. */
    void sendQuestion(String text) {
        if (!joined) return;
        send("training/live/qa", new Done() {
            @Override
            public void done(JSONObject model) {
                if (model == null) return;
                QAMsg m = qa(model);
                qas.add(m);
                if (qaView != null) qaView.addQa(m);
            }
        }, "question", text);
    }

    /** Tells the site the user leaves; onLeave(LEAVE_NORMAL) follows unless released first. Not joined: nothing to leave. */
    public void leave() {
        main.removeCallbacksAndMessages(null);
        if (!joined) return;
        joined = false;
        send("training/live/leave", new Done() {
            @Override
            public void done(JSONObject model) {
                if (playListener != null) playListener.onLeave(LEAVE_NORMAL);
            }
        });
    }

    public void release(Context context) {
        leave();
        playListener = null;
        voteListener = null;
        videoView = null;
        docView = null;
        if (chatView != null) chatView.setSender(null);
        if (qaView != null) qaView.setSender(null);
        chatView = null;
        qaView = null;
    }

    public void setGSVideoView(GSVideoViewEx view) { videoView = view; }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
        if (view != null && joined) view.showDoc(doc);
    }

    public void setGSChatView(GSImplChatView view) {
        chatView = view;
        view.setSender(new InputPanel.Sender() {
            @Override
            public void send(String text) {
                sendChat(text);
            }
        });
        if (joined) view.setChats(chats);
    }

    public void setGSQaView(GSImplQaView view) {
        qaView = view;
        view.setSender(new InputPanel.Sender() {
            @Override
            public void send(String text) {
                sendQuestion(text);
            }
        });
        if (joined) view.setQas(qas);
    }

    public void setOnVoteListener(OnVoteListener listener) {
        voteListener = listener;
        publishVotes();
    }

    /** Closes or opens the video stream; false while not joined. */
    public boolean videoSet(boolean close) {
        if (!joined) return false;
        videoClosed = close;
        return true;
    }

    /** Sends the answers (chosen indexes, or the text) to the site; its result comes to onVoteSubmitRet. False while not joined. */
    public boolean voteSubmit(VotePlayerGroup group) {
        if (!joined || group == null) return false;
        JSONArray answers = new JSONArray();
        for (VotePlayerQuestion q : group.getM_questions()) {
            if ("text".equals(q.getM_strType())) {
                answers.put(q.getM_strAnwser());
            } else {
                JSONArray chosen = new JSONArray();
                for (int i = 0; i < q.getM_answers().size(); i++) if (q.getM_answers().get(i).isM_bChoose()) chosen.put(i);
                answers.put(chosen);
            }
        }
        send("training/live/vote", new Done() {
            @Override
            public void done(JSONObject model) {
                if (voteListener != null) voteListener.onVoteSubmitRet(model == null ? VOTE_SUBMIT_FAILED : VOTE_SUBMIT_OK);
            }
        }, "voteId", group.getM_strId(), "answers", answers.toString());
        return true;
    }

    public void rollCallAck(boolean accept, OnTaskRet ret) {
        answer(ret, joined, joined ? 0 : ERR_NOT_JOINED, joined ? null : "not joined");
    }

    /** Code of the line (idc) in use; null while not joined. */
    public String getCurrentIdc() {
        return joined ? currentIdc : null;
    }

    /** Switches to one of the room's lines. */
    public void setIdcId(String idcCode, OnTaskRet ret) {
        boolean known = false;
        for (PingEntity p : lines) known |= p.getCode().equals(idcCode);
        if (joined && known) currentIdc = idcCode;
        answer(ret, joined && known, joined ? (known ? 0 : ERR_UNKNOWN) : ERR_NOT_JOINED, joined && known ? null : "no such line");
    }

    private void answer(final OnTaskRet ret, final boolean ok, final int code, final String msg) {
        if (ret == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                ret.onTaskRet(ok, code, msg);
            }
        });
    }
}

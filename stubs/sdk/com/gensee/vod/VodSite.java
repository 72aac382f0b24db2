// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.common.SiteClient;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.ThreadPool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up a replay on the live-class site (number and password from the InitParam) and pages its
 * chat and Q&A history (what was said in the lesson's room). A found replay is kept for VODPlayer to
 * play. Answers come on the main thread: onVodObject then onVodDetail, or onVodErr with the SDK's
 * code (no such replay, wrong password, site unreachable, history asked of a replay not found).
 */
public class VodSite {
    public static final int ERR_SITE_UNUSED = -103;
    public static final int ERR_UN_CALL_GETVODOBJECT = -201;
    public static final int ERR_VOD_NOT_EXIST = 15;
    public static final int ERR_VOD_PWD = 16;

    /** Replays found so far, by vod id, with the site domain they came from. */
    private static final Map<String, VodObject> FOUND = new ConcurrentHashMap<>();
    private static final Map<String, String> DOMAINS = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    /** Nothing to load locally; ret (may be null) is told so. */
    public static void init(Context context, final OnTaskRet ret) {
        if (ret != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ret.onTaskRet(true, 0, null);
                }
            });
        }
    }

    /** A replay getVodObject found, or null. */
    public static VodObject found(String vodId) {
        return vodId == null ? null : FOUND.get(vodId);
    }

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(final InitParam param) {
        ThreadPool.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject v = SiteClient.post(param.getDomain(), "training/vod/open", "number", param.getNumber(), "vodPwd", param.getVodPwd());
                    final VodObject vod = new VodObject(v.optString("vodId"), v.optString("name"), v.optInt("duration"), v.optBoolean("hasVideo"));
                    FOUND.put(vod.getVodId(), vod);
                    DOMAINS.put(vod.getVodId(), param.getDomain());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) return;
                            listener.onVodObject(vod.getVodId());
                            listener.onVodDetail(vod);
                        }
                    });
                } catch (SiteClient.Refused e) {
                    error(e.code.equals("BAD_PASSWORD") ? ERR_VOD_PWD : ERR_VOD_NOT_EXIST);
                } catch (IOException e) {
                    error(ERR_SITE_UNUSED);
                }
            }
        });
    }

    public void getChatHistory(String vodId, int page) {
        history("training/vod/chat", vodId, page, true);
    }

    public void getQaHistory(String vodId, int page) {
        history("training/vod/qa", vodId, page, false);
    }

    private void history(final String path, final String vodId, final int page, final boolean chat) {
        if (found(vodId) == null) {
            error(ERR_UN_CALL_GETVODOBJECT);
            return;
        }
        ThreadPool.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject h = SiteClient.post(DOMAINS.get(vodId), path, "vodId", vodId, "page", page);
                    JSONArray list = h.optJSONArray("list");
                    final boolean more = h.optBoolean("more");
                    final List<ChatMsg> chats = new ArrayList<>();
                    final List<QAMsg> qas = new ArrayList<>();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject o = list.optJSONObject(i);
                        if (chat) {
                            ChatMsg m = new ChatMsg();
                            m.setSender(o.optString("sender"));
                            m.setSenderId(o.optLong("senderId"));
                            m.setContent(o.optString("content"));
                            m.setTimeStamp(o.optLong("timeStamp"));
                            chats.add(m);
                        } else {
                            QAMsg m = new QAMsg();
                            m.setQuestOwnerId(o.optLong("questOwnerId"));
                            m.setQuestOwnerName(o.optString("questOwnerName"));
                            m.setQuestion(o.optString("question"));
                            m.setQuestTimgstamp(o.optLong("questTimgstamp"));
                            m.setAnswer(o.optString("answer"));
                            m.setAnswerOwner(o.optString("answerOwner"));
                            m.setAnswerTimestamp(o.optLong("answerTimestamp"));
                            qas.add(m);
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) return;
                            if (chat) listener.onChatHistory(vodId, chats, page, more);
                            else listener.onQaHistory(vodId, qas, page, more);
                        }
                    });
                } catch (SiteClient.Refused e) {
                    error(ERR_VOD_NOT_EXIST);
                } catch (IOException e) {
                    error(ERR_SITE_UNUSED);
                }
            }
        });
    }

    private void error(final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVodErr(code);
                }
            }
        });
    }

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObject);

        void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int page, boolean more);

        void onVodErr(int errCode);
    }
}

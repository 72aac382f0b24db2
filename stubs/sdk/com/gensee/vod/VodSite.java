// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.List;

/**
 * Looks up a recording and its chat/Q&A history. There is no VOD site to reach, so getVodObject
 * answers onVodErr(ERR_SITE_UNUSED) and, with no recording obtained, the history calls answer
 * onVodErr(ERR_UN_CALL_GETVODOBJECT); all on the main thread.
 */
public class VodSite {
    public static final int ERR_SITE_UNUSED = -103;
    public static final int ERR_UN_CALL_GETVODOBJECT = -201;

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

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(InitParam param) {
        error(ERR_SITE_UNUSED);
    }

    public void getChatHistory(String vodId, int page) {
        error(ERR_UN_CALL_GETVODOBJECT);
    }

    public void getQaHistory(String vodId, int page) {
        error(ERR_UN_CALL_GETVODOBJECT);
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

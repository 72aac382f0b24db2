// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;

import com.gensee.entity.QAMsg;

import java.util.List;

/** Q&A panel of a live room: each question with its answer once given, and an input whose questions the player sends. */
public class GSImplQaView extends InputPanel {
    public GSImplQaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSImplQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "输入问题", "提问");
    }

    public void setQas(List<QAMsg> qas) {
        clearLines();
        for (QAMsg m : qas) addQa(m);
    }

    public void addQa(QAMsg m) {
        addLine(m.getQuestOwnerName() + " 提问：" + m.getQuestion());
        if (!TextUtils.isEmpty(m.getAnswer())) addLine(m.getAnswerOwner() + " 回答：" + m.getAnswer());
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.vote;

import java.util.ArrayList;
import java.util.List;

/** A published vote: its questions and flags (forced, results published, deadline passed). */
public class VotePlayerGroup {
    private String m_strId, m_strText;
    private boolean m_bForce, m_bPublishResult, m_bDeadline;
    private List<VotePlayerQuestion> m_questions = new ArrayList<>();

    public String getM_strId() { return m_strId; }

    public void setM_strId(String id) { m_strId = id; }

    public String getM_strText() { return m_strText; }

    public void setM_strText(String text) { m_strText = text; }

    public boolean isM_bForce() { return m_bForce; }

    public void setM_bForce(boolean force) { m_bForce = force; }

    public boolean isM_bPublishResult() { return m_bPublishResult; }

    public void setM_bPublishResult(boolean publishResult) { m_bPublishResult = publishResult; }

    public boolean isM_bDeadline() { return m_bDeadline; }

    public void setM_bDeadline(boolean deadline) { m_bDeadline = deadline; }

    public List<VotePlayerQuestion> getM_questions() { return m_questions; }

    public void setM_questions(List<VotePlayerQuestion> questions) { m_questions = questions; }
}

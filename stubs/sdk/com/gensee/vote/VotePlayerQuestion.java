// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.vote;

import java.util.ArrayList;
import java.util.List;

/** One vote question; type "single", "multi" or "text" (text answers go in m_strAnwser). */
public class VotePlayerQuestion {
    private String m_strType, m_strText, m_strAnwser = "";
    private int total;
    private List<VotePlayerAnswer> m_answers = new ArrayList<>();

    public String getM_strType() { return m_strType; }

    public void setM_strType(String type) { m_strType = type; }

    public String getM_strText() { return m_strText; }

    public void setM_strText(String text) { m_strText = text; }

    public String getM_strAnwser() { return m_strAnwser; }

    public void setM_strAnwser(String answer) { m_strAnwser = answer; }

    /** Number of voters. */
    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public List<VotePlayerAnswer> getM_answers() { return m_answers; }

    public void setM_answers(List<VotePlayerAnswer> answers) { m_answers = answers; }
}

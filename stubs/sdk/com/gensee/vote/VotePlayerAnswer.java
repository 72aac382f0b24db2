// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.vote;

/** One choice of a vote question, with its vote count and whether this user picked it. */
public class VotePlayerAnswer {
    private String m_strText;
    private int total;
    private boolean m_bChoose;

    public String getM_strText() { return m_strText; }

    public void setM_strText(String text) { m_strText = text; }

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public boolean isM_bChoose() { return m_bChoose; }

    public void setM_bChoose(boolean choose) { m_bChoose = choose; }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.entity;

/** One question of a session's Q&A history, with its answer; timestamps as the service sends them. */
public class QAMsg {
    private long questOwnerId, questTimgstamp, answerTimestamp;
    private String questOwnerName, question, answer, answerOwner;

    public long getQuestOwnerId() { return questOwnerId; }

    public void setQuestOwnerId(long questOwnerId) { this.questOwnerId = questOwnerId; }

    public String getQuestOwnerName() { return questOwnerName; }

    public void setQuestOwnerName(String questOwnerName) { this.questOwnerName = questOwnerName; }

    public String getQuestion() { return question; }

    public void setQuestion(String question) { this.question = question; }

    /** Seconds. */
    public long getQuestTimgstamp() { return questTimgstamp; }

    public void setQuestTimgstamp(long questTimgstamp) { this.questTimgstamp = questTimgstamp; }

    public String getAnswer() { return answer; }

    public void setAnswer(String answer) { this.answer = answer; }

    public String getAnswerOwner() { return answerOwner; }

    public void setAnswerOwner(String answerOwner) { this.answerOwner = answerOwner; }

    public long getAnswerTimestamp() { return answerTimestamp; }

    public void setAnswerTimestamp(long answerTimestamp) { this.answerTimestamp = answerTimestamp; }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee.vote;

/** Vote events of a live session. */
public interface OnVoteListener {
    void onVotePublish(VotePlayerGroup group);

    void onVotePublishResult(VotePlayerGroup group);

    void onVoteSubmitRet(int result);

    void onVotePostUrl(String url, long replayId);
}

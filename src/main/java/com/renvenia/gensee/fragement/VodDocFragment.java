package com.renvenia.gensee.fragement;

import com.gensee.media.VODPlayer;

/**
 * Replay variant of DocFragment, driven by a VODPlayer. Only the main-view instance plays; the
 * other one shares the player to show the second window. Positions and the duration are in
 * milliseconds; the start position given to play is in seconds.
 */
public class VodDocFragment extends DocFragment implements VODPlayer.OnVodPlayListener {
    private String vodId;
    private String recordId;
    private int startPos;
    private boolean isPlay;

    public VodDocFragment() {
    }

    public VodDocFragment(boolean isMainView, VODPlayer player) {
        super(isMainView);
        this.mVodPlayer = player;
    }

    /**
     * Stores the replay and starts it once the view exists; a call before that is started from
     * init().
     */
    public void play(String vodId, String recordId, int startPos) {
        this.vodId = vodId;
        this.recordId = recordId;
        this.startPos = startPos;
        if (isAdded()) start();
    }

    @Override
    void init() {
        if (vodId != null) start();
    }

    private void start() {
        if (isMainView && mVodPlayer != null) {
            mVodPlayer.play(vodId, this, recordId);
        }
    }

    @Override
    void startPlay() {
        if (isPlay) pause();
        else if (mVodPlayer != null) mVodPlayer.resume();
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void pause() {
        if (mVodPlayer != null) mVodPlayer.pause();
    }

    @Override
    void seekTo(int time) {
        if (mVodPlayer != null) mVodPlayer.seekTo(time);
    }

    @Override
    boolean isLive() {
        return false;
    }

    public void release() {
        if (mVodPlayer != null) {
            mVodPlayer.stop();
            mVodPlayer.release();
        }
        mVodPlayer = null;
        isPlay = false;
    }

    /**
     * Player callbacks may come from another thread, so view work goes through the UI thread.
     */
    private void ui(Runnable runnable) {
        if (isAdded() && getActivity() != null) getActivity().runOnUiThread(runnable);
    }

    @Override
    public void onInit(int result, boolean haveVideo, int duration) {
        ui(() -> {
            maxDuration = duration;
            mSeekBarPlayViedo.setMax(duration);
            mAllTimeTextView.setText(getTime(duration / 1000));
            if (startPos > 0 && startPos * 1000 < duration) seekTo(startPos * 1000);
            onPlayResume();
        });
    }

    @Override
    public void onPosition(int position) {
        ui(() -> {
            duration = position;
            if (!isTouch) mSeekBarPlayViedo.setProgress(position);
            mNowTimeTextview.setText(getTime(position / 1000));
        });
    }

    @Override
    public void onSeek(int position) {
        ui(() -> {
            isTouch = false;
            duration = position;
            mSeekBarPlayViedo.setProgress(position);
            mNowTimeTextview.setText(getTime(position / 1000));
        });
    }

    @Override
    public void onPlayPause() {
        ui(() -> {
            isPlay = false;
            mPauseScreenplay.setSelected(false);
            if (onPlayListener != null) onPlayListener.pause();
        });
    }

    @Override
    public void onPlayResume() {
        ui(() -> {
            isPlay = true;
            mPauseScreenplay.setSelected(true);
            if (onPlayListener != null) onPlayListener.play();
        });
    }

    @Override
    public void onPlayStop() {
        ui(() -> {
            isPlay = false;
            mPauseScreenplay.setSelected(false);
        });
    }

    @Override
    public void onError(int errCode) {
        ui(() -> toast("回放加载失败（" + errCode + "）"));
    }
}

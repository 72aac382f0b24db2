/*
 * Attaches a shared VODPlayer to this fragment's video view and switches the screen orientation
 * from a full-screen button. The player and the view can become available in either order, so both
 * entry points go through init, which binds only when the fragment is added, the player is set and
 * the view is bound.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.media.VODPlayer;
import com.gensee.view.GSVideoViewEx;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.ScreenUtils;

/**
 * Replay twin of VideoFragment: hosts the VODPlayer's video view and a full-screen toggle.
 */
public class VodFragment extends BaseFragment {
    @BindView(R.id.gsvideoview)
    GSVideoViewEx mGSVideoView;
    /**
     * Supplied from outside; this fragment never stops or releases it.
     */
    private VODPlayer mVodPlayer;

    public VodFragment() {
    }

    public void setmPlayer(VODPlayer player) {
        this.mVodPlayer = player;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.gensee_vod_video;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Runs from both setmPlayer and onActivityCreated, so the view is attached whichever is last.
     */
    private void init() {
        if (isAdded() && mVodPlayer != null && mGSVideoView != null) {
            mVodPlayer.setGSVideoView(mGSVideoView);
        }
    }

    @OnClick({R.id.full_screen})
    public void onClick(View view) {
        if (view.getId() == R.id.full_screen) {
            // Portrait switches to landscape, and any other orientation switches back to portrait.
            if (ScreenUtils.isPortrait(getContext())) {
                ScreenUtils.setLandscape(getActivity());
            } else {
                ScreenUtils.setPortrait(getActivity());
            }
        }
    }
}

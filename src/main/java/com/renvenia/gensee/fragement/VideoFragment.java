/*
 * Hosts the player's video view and hands it to the Player through a guarded init(). Both
 * setmPlayer() and onActivityCreated() call init(), so the hand-off happens once the player, the
 * bound view and the attached fragment are all present.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.ScreenUtils;
import com.gensee.player.Player;
import com.gensee.view.GSVideoViewEx;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.imvideoview)
    GSVideoViewEx mGSViedoView;
    private Player mPlayer;

    public VideoFragment() {
    }

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.gensee_imviedo;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void lazyLoad() {

    }

    private void init() {
        if (isAdded() && mPlayer != null && mGSViedoView != null) {
            mPlayer.setGSVideoView(mGSViedoView);
        }
    }

    /**
     * Flips the activity between portrait and landscape based on the current orientation, so the
     * same button enters and leaves full screen.
     */
    @OnClick({R.id.full_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.full_screen:
                if(ScreenUtils.isPortrait(getContext())){
                    ScreenUtils.setLandscape(getActivity());
                }else {
                    ScreenUtils.setPortrait(getActivity());
                }
                break;
        }

    }

    /**
     * GONE frees the view's layout space, and VISIBLE shows it again. Nothing happens while the
     * fragment is detached, and the view must already be bound.
     */
    public void setVideoViewVisible(boolean isVisible){
        if(isAdded()){
            if(isVisible){
                mGSViedoView.setVisibility(View.VISIBLE);
            }else {
                mGSViedoView.setVisibility(View.GONE);
            }
        }
    }
}

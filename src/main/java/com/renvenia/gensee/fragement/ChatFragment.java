/*
 * Hands the layout's chat view to a player, trying both when the player is set and when the
 * activity is created, so either order of arrival works.
 */
package com.renvenia.gensee.fragement;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.gensee.player.Player;
import com.gensee.view.GSImplChatView;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.impchatview)
    GSImplChatView mGSImplChatView;

    private Player mPlayer;
    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public void onActivityCreated(){
        init();
    }
    private void init() {
        // Skipped until the fragment is attached and both the player and the view exist; whichever
        // caller comes later does the work.
        if (isAdded() && null != mPlayer && null != mGSImplChatView){
            mPlayer.setGSChatView(mGSImplChatView);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.gensee_imchat;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }
}

/*
 * Hosts the player's Q&A view by handing the bound GSImplQaView to the Player. This needs the
 * fragment attached, the view bound and a player set. Both setmPlayer() and onActivityCreated()
 * try, so the attempt made after both are ready succeeds.
 */
package com.renvenia.gensee.fragement;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.gensee.player.Player;
import com.gensee.view.GSImplQaView;

public class QaFragment extends BaseFragment {
    @BindView(R.id.impqaview)
    GSImplQaView mGSQaView;
    private Player mPlayer;

    public QaFragment() {
    }

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.gensee_imqa;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    @Override
    public void lazyLoad() {

    }

    private void init() {
        if (isAdded() && mPlayer != null && mGSQaView!=null) {
            mPlayer.setGSQaView(mGSQaView);
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

}

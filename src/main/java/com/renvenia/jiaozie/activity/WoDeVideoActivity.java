/*
 * Hosts one video fragment inside the frame container of the activity_wode_video layout, reusing a
 * fragment restored under its tag instead of creating another; bus events are ignored.
 */
package com.renvenia.jiaozie.activity;

import androidx.fragment.app.FragmentTransaction;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.WoDeVideoFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

@LoginIntercept
public class WoDeVideoActivity extends BaseActivity {



    @Override
    public void init() {
        // Builds and adds a fresh fragment unless one was already restored under the tag
        // "videoFragment", which findFragmentByTag uses to reach it.
        WoDeVideoFragment videoFragment = (WoDeVideoFragment) getSupportFragmentManager().findFragmentByTag("videoFragment");
        // A found fragment is already attached, so only its visibility hint is refreshed; adding
        // it again would put a second copy under the same tag.
        if (videoFragment != null) {
            videoFragment.setUserVisibleHint(true);
            return;
        }
        videoFragment = new WoDeVideoFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This tag must match the lookup string above, or a restored fragment would be missed and
        // a duplicate added.
        transaction.add(R.id.frame,videoFragment,"videoFragment");
        transaction.show(videoFragment);
        // This commit does not throw if the activity state was already saved, but then this add
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
        // Both paths set the hint, so the fragment is marked visible whether new or restored.
        videoFragment.setUserVisibleHint(true);
    }

    // Writes the same filler line to the error log over and over; nothing else.
    void lajidaima() {
        for (int i = 0; i < 100; i++) {
            LogManager.e("example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*--example.demo.demo*-*-*");
        }
    }

    /**
     * Left empty, so events delivered here have no effect on this screen.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    @Override
    public int getContentView() {
        // This layout must contain R.id.frame, the container init adds the fragment to.
        return R.layout.activity_wode_video;
    }
}

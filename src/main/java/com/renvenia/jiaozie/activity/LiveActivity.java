package com.renvenia.jiaozie.activity;

import androidx.fragment.app.FragmentTransaction;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.LiveFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * 近期直播: hosts LiveFragment in R.id.frame, as QsBankNoteActivity hosts its fragment.
 */
public class LiveActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_live;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("近期直播");
        // A fragment restored under the tag "liveFragment" (after recreation) is reused.
        LiveFragment fragment = (LiveFragment) getSupportFragmentManager().findFragmentByTag("liveFragment");
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
            return;
        }
        fragment = new LiveFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame, fragment, "liveFragment");
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        // The fragment loads lazily, only once it is told it is visible.
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}

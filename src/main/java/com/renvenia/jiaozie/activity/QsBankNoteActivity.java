/*
 * Shows one MyNoteQsBankFragment inside the activity's frame container. init either reuses the
 * fragment the fragment manager already holds under a fixed tag or adds a new one, and in both
 * cases marks it as visible to the user.
 */
package com.renvenia.jiaozie.activity;

import androidx.fragment.app.FragmentTransaction;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.MyNoteQsBankFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

public class QsBankNoteActivity extends BaseActivity{
    @Override
    public int getContentView() {
        // This layout must contain a view with id frame, because init adds the fragment into that
        // container.
        return R.layout.activity_qsbank_note;
    }


    @Override
    public void init() {

        // A fragment restored under the tag "qesbanFragment" (after recreation) is reused.
        MyNoteQsBankFragment fragment = (MyNoteQsBankFragment) getSupportFragmentManager().findFragmentByTag("qesbanFragment");
        // Returning here keeps a second fragment from being stacked over the restored one in the
        // same container.
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
            return;
        }
        fragment = new MyNoteQsBankFragment();
        FragmentTransaction  fragmentTransaction=getSupportFragmentManager().beginTransaction();
        // The tag must match the string used in the lookup above; if only one of them changes,
        // every recreation adds another fragment.
        fragmentTransaction.add(R.id.frame,fragment,"qesbanFragment");
        fragmentTransaction.show(fragment);
        // Unlike commit, this does not throw if the activity's state is already saved, but then
        // the addition can be lost when that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }
    void lajidaima(){
        for (int i = 0; i < 100; i++) {
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
        }
    }
}

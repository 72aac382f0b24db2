/*
 * Shows a download screen with a fixed toolbar title and one button that calls
 * Utils.launchAppToStore with this activity. The button's click reaches OnClick through the
 * binding class.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.Utils;

public class XisaiAppDownloadActivity extends BaseActivity {

    @Override
    public void init() {
        setBaseToolBarTitle("示例学堂APP下载");
    }

    @OnClick({
            R.id.downloadTv
    })
    public void OnClick(View v){
        // Only downloadTv is bound, so any other id falls through with no effect.
        int id = v.getId();
        if(id == R.id.downloadTv){
            Utils.launchAppToStore(activity);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_xisaiappdownload;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }
}

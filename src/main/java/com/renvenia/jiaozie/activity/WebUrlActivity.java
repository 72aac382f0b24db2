package com.renvenia.jiaozie.activity;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * Shows the page at "url" under the title "title". Back goes through the page history first
 * (BaseActivity.onBackPressed).
 */
public class WebUrlActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}

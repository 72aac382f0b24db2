/*
 * Renders an HTML string from the intent in the inherited web view, loaded as text/html in utf-8
 * with no base URL.
 */
package com.renvenia.jiaozie.activity;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * Shows the HTML passed as "html" under the title "title".
 */
public class WebDataActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}

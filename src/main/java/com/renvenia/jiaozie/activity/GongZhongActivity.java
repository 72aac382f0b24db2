/*
 * Shows a web page named in the intent inside the shared web layout. When both a button label and
 * a mini-program id are supplied, it also reveals a button that opens that mini program through
 * WXMiniTool with the given path.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.WXMiniTool;

/**
 * A promoted official-account post: the page "httpUrl" with, when "btnText" and "miniId" are
 * given, a button under it that opens the WeChat mini program miniId at miniPath.
 */
public class GongZhongActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        String httpUrl = getIntent().getStringExtra("httpUrl");
        // These are final because the click listener below captures them; miniPath may be null and
        // is passed through as it is.
        final String miniId = getIntent().getStringExtra("miniId");
        final String miniPath = getIntent().getStringExtra("miniPath");
        String btnText = getIntent().getStringExtra("btnText");
        // With no URL the web view is left unloaded rather than loading an empty address.
        if (!TextUtils.isEmpty(httpUrl)) webView.loadUrl(httpUrl);
        // Both values are required. With either one missing, the button keeps its layout
        // visibility and gets no listener.
        if (!TextUtils.isEmpty(btnText) && !TextUtils.isEmpty(miniId)) {
            TextView btn = findViewById(R.id.web_btn);
            btn.setText(btnText);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WXMiniTool.openMini(activity, presenter, miniId, miniPath);
                }
            });
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}

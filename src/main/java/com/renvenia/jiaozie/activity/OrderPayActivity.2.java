package com.renvenia.jiaozie.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;

@LoginIntercept
public class OrderPayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Writes the same filler line to the error log over and over.
    void lajidaima() {
        // Fixed at 100 calls. Nothing in the loop uses i, so every log entry is identical.
        for (int i = 0; i < 100; i++) {
            // Every piece is a string literal, so the whole message is one compile-time constant:
            // it is built once and the same interned string goes into each call. Mixing in a
            // variable would make Java build the string again on every pass.
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
        }
    }
}

/*
 * Opens the online customer service page in the web view activity. The presenter fetches the chat
 * URL for Constant.SUBJECT_CHILD_CODE, tracking parameters are appended, and the result is opened.
 * A failed request only shows a toast.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class OnlineServiceTools {

    public static void toOnlineService(Fragment fragment, MainPresenter presenter) {
        // The fragment's context is passed on and is later used inside the callbacks.
        toOnlineService(fragment.getContext(), presenter);
    }

    public static void toOnlineService(Context context, MainPresenter presenter) {
        String subject = Constant.SUBJECT_CHILD_CODE;
        presenter.loadOnlineService(subject, new DataCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                String temp = "ref=Android," + Constant.UM_CHANNEL + "&chatUrl=andriod," + context.getString(R.string.app_name) + "app," + subject;
                // The separator depends on whether the URL already has a query: a URL ending in
                // "/chat" gets "?ref=Android,...", while one ending in "/chat?a=1" gets
                // "&ref=Android,...".
                if (url.contains("?")) url = url + "&" + temp;
                else url = url + "?" + temp;
                Jump.jumpWebUrlActivity(context, "在线客服", url);
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
            }
        });
    }
}

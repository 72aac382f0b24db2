package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * Sets a new password on the register form: the SMS code is exchanged for a security code
 * (genSecCode), which then authorises resetPwd. "showLogin" true comes from the login screen
 * (forgotten password, phone editable); false comes from the profile (change the password of the
 * logged-in phone).
 */
public class ForgetActivity extends RegisterActivity {

    @Override
    void setUp(TextView submit) {
        boolean showLogin = getIntent().getBooleanExtra("showLogin", true);
        setBaseToolBarTitle(showLogin ? "忘记密码" : "修改密码");
        password.setHint("请输入新密码");
        phone.setEnabled(showLogin || TextUtils.isEmpty(phone.getText()));
    }

    @Override
    void sendCode(String p, DataCallBack callBack) {
        presenter.findPasswordCode(p, pkey, callBack);
    }

    @Override
    void submit() {
        if (TextUtils.isEmpty(password.getText().toString())) {
            toast("请输入新密码");
            return;
        }
        presenter.genSecCode(phone.getText().toString().trim(), code.getText().toString().trim(), pkey, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer secCode) {
                presenter.resetPwd(secCode, password.getText().toString(), pkey, new DataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        if (ok != null && ok) {
                            toast("密码修改成功");
                            finish();
                        } else {
                            toast("密码修改失败");
                        }
                    }

                    @Override
                    public void onError(String c, String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public void onError(String c, String msg) {
                toast(msg);
            }
        });
    }
}

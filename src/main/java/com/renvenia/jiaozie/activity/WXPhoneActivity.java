/*
 * Second step of a WeChat login that asks for a phone number. It reads the WeChat identity extras,
 * focuses the phone field with the keyboard open, and on "login" passes the typed number and the
 * same extras to WXPhoneCodeActivity. It stays open behind that screen and finishes when an event
 * tagged "login_callback" arrives on the event bus, which WXPhoneCodeActivity posts once login
 * completes.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;

public class WXPhoneActivity extends BaseActivity {

    /**
     * Copied unchanged from the incoming intent to the next one; each may be null if its extra was
     * not supplied.
     */
    private String openId, unionId, nickName, avatarUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_wx_phone;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Closes this screen when the code screen reports that login has ended.
        if (evenBusInfo.isTag("login_callback")) {
            finish();
        }
    }

    @Override
    public void init() {
        // Resizing the window and asking for a visible keyboard, together with requestFocus below,
        // opens the keyboard on the phone field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        phone.setFocusableInTouchMode(true);
        phone.setFocusable(true);
        phone.requestFocus();
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        // The header image depends on Constant.isZhouNian().
        head.setImageResource(Constant.isZhouNian() ? R.drawable.login_log_zhounian : R.drawable.login_log);
    }

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.phone)
    EditText phone;

    @OnClick({R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Only emptiness is checked; any non-empty text is passed on as the phone number.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                Intent intent = new Intent(this, WXPhoneCodeActivity.class);
                intent.putExtra("phone", phone.getText().toString());
                intent.putExtra("openId", openId);
                intent.putExtra("unionId", unionId);
                intent.putExtra("nickName", nickName);
                intent.putExtra("avatarUrl", avatarUrl);
                // This activity does not finish here, so it remains until the "login_callback"
                // event.
                startActivity(intent);
                break;

        }
    }

}

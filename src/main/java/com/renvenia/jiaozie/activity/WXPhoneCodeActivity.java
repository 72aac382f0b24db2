/*
 * Finishes a WeChat-linked login by checking a phone number with an SMS code. init reads the phone
 * number and WeChat extras, wires the countdown button to resend codes, builds the teacher dialog
 * and sends the first code at once. Each sendCode stores a fresh pkey, and the login request sends
 * the latest pkey together with the typed code. A successful login stores the token, then loads
 * and saves the user profile, binds WeChat, saves push settings and shows the dialog. Clicking or
 * dismissing the dialog posts "login_success" and "login_callback", which closes this screen and
 * the phone entry screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.PhoneSmsView;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

public class WXPhoneCodeActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_wx_phone_code;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        if (evenBusInfo.isTag("login_callback")) {
            finish();
        }
    }

    /**
     * Built in init before any login, so it exists when the login callback shows it.
     */
    TeacherWxDialog wxDialog;
    private String openId, unionId, nickName, avatarUrl, phone;

    @Override
    public void init() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        phone_code.setFocusableInTouchMode(true);
        phone_code.setFocusable(true);
        phone_code.requestFocus();
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
        avatarUrl = getIntent().getStringExtra("avatarUrl");

        // The entered string is ignored; each resend goes through sendCode with the phone number
        // from the intent.
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String str) {
                sendCode();
            }

            @Override
            public String getPhone() {
                return phone;
            }
        });
        wxDialog = new TeacherWxDialog(activity);
        wxDialog.setDismissListener(new BaseDialog.OnBaseDismissListener() {
            // Dismissing the dialog ends the login flow the same way its click does: it hides the
            // keyboard and posts both events.
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(phone_code.getWindowToken(), 0);
                busPost("login_success");
                busPost("login_callback");
            }
        });
        // The first code is requested as soon as the screen opens. pkey is set synchronously
        // inside sendCode, so it holds a value before login can be tapped.
        sendCode();
    }

    /**
     * Key of the most recent code request, replaced on every sendCode.
     */
    private String pkey;

    /**
     * The pause, resume and destroy calls are forwarded to the countdown view so its timer follows
     * this activity's lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        send_code.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        send_code.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        send_code.destroy();
    }

    private void sendCode() {
        // The current time in milliseconds serves as the request key; a resend overwrites it, so
        // login always sends the key of the latest request.
        pkey = String.valueOf(System.currentTimeMillis());
        presenter.getPhoneCode(phone, pkey, new DataCallBack() {
            @Override
            public void onSuccess(Object t) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                send_code.start();
                toast("手机验证码已发送");
            }

            @Override
            public void onError(String errorCode, String error) {
                toast(error);
            }
        });
    }

    @BindView(R.id.send_code)
    PhoneSmsView send_code;

    @BindView(R.id.phone_code)
    EditText phone_code;

    @OnClick(R.id.login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Sends the phone number, the typed code, the latest pkey and "y" followed by the
                // app name.
                presenter.getPhoneLogin(phone, phone_code.getText().toString(), pkey, "y" + getString(R.string.app_name), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // The token is stored for a new StorageUser first; the profile is loaded
                        // afterwards, and an error there leaves this stored login in place.
                        StorageUserHelper.getInstance().login(new StorageUser(), t);
                        presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                            @Override
                            public void onSuccess(StorageUser t) {
                                // Merges the loaded profile into the stored user and writes it
                                // back before binding WeChat.
                                user = StorageUserHelper.getInstance().getUser();
                                user.perfection(t);
                                StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                                // bindingWx and saveUmPush take no callback, so the success toast
                                // and the dialog follow without waiting for their results.
                                presenter.bindingWx(openId, unionId, nickName, avatarUrl);
                                presenter.saveUmPush();
                                toast("登录成功");
                                wxDialog.show(presenter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(phone_code.getWindowToken(), 0);
                                        busPost("login_success");
                                        busPost("login_callback");
                                    }
                                });
                            }

                            @Override
                            public void onError(String errorCode, String error) {
                                toast(error);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        toast(error);
                    }
                });
                break;

        }
    }

}

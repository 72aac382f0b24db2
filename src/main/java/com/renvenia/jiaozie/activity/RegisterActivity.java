/*
 * Signs a new user up with phone, SMS code and password. The phone field can be pre-filled from
 * the "phoneStr" extra. PhoneSmsView asks this screen for the number and calls send, which makes a
 * fresh pkey and requests a code. Submit sends phone, password, code, that pkey and a source tag.
 * When the answer carries a token, the login is stored and the profile loaded before the events go
 * out; the "login_callback" event then also closes this screen. The page title, button text and
 * code request come from setUp and sendCode, both overridable, and pause, resume and destroy are
 * passed on to the countdown view.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.PhoneSmsView;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.service.InitIntentService;

/**
 * Registers with phone, SMS code and password, then stays logged in with the new account the way
 * the login screens do: the returned user is stored, its profile is loaded and both login events
 * are posted, which also closes the login screens below. ForgetActivity reuses the form.
 */
public class RegisterActivity extends BaseActivity {
    EditText phone, code, password;
    /**
     * Countdown button that asks for a code and counts down between sends.
     */
    PhoneSmsView send_code;
    /**
     * Made again on every send; the final request carries the key of the latest code.
     */
    String pkey = "";

    @Override
    public int getContentView() {
        return R.layout.activity_phone_pwd;
    }

    @Override
    public void init() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.phone_code);
        password = findViewById(R.id.password);
        send_code = findViewById(R.id.send_code);
        // An empty or missing extra leaves the phone field as the layout has it.
        String phoneStr = getIntent().getStringExtra("phoneStr");
        if (!TextUtils.isEmpty(phoneStr)) phone.setText(phoneStr);
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public String getPhone() {
                // Read fresh on each send, so the code goes to whatever number is typed at that
                // moment.
                return phone.getText().toString().trim();
            }

            @Override
            public void send(String p) {
                // Set before sendCode, which reads the field, so the code request and the later
                // register request carry the same key; the value is the current time in
                // milliseconds as a decimal string.
                pkey = String.valueOf(System.currentTimeMillis());
                sendCode(p, new DataCallBack() {
                    @Override
                    public void onSuccess(Object sent) {
                        // Only an explicit FALSE counts as a failed send; null or any other result
                        // is taken as sent.
                        if (Boolean.FALSE.equals(sent)) {
                            toast("验证码发送失败");
                            return;
                        }
                        // The countdown starts only after a successful send, so after a failure
                        // the button stays ready for another try.
                        send_code.start();
                        toast("手机验证码已发送");
                    }

                    @Override
                    public void onError(String c, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The cast assumes the submit view is a TextView.
        setUp((TextView) findViewById(R.id.submit));
    }

    void setUp(TextView submit) {
        setBaseToolBarTitle("注册");
        submit.setText("注册");
    }

    void sendCode(String p, DataCallBack callBack) {
        // pkey is passed on so the server can tie this code to the later register request.
        presenter.getPhoneRegCode(p, pkey, callBack);
    }

    void submit() {
        // Phone and code are trimmed but the password is not, so spaces in it are kept; the fifth
        // argument is "y" followed by the app name.
        presenter.getRegister(phone.getText().toString().trim(), password.getText().toString(), code.getText().toString().trim(),
                pkey, "y" + getString(R.string.app_name), new DataCallBack<StorageUser>() {
                    @Override
                    public void onSuccess(StorageUser u) {
                        // Without a token in the answer the new account signs in on the login screen.
                        if (u == null || TextUtils.isEmpty(u.getData())) {
                            toast("注册成功，请登录");
                            finish();
                            return;
                        }
                        // The profile is requested only after the returned user has been stored as
                        // the login.
                        StorageUserHelper.getInstance().login(u);
                        presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                            @Override
                            public void onSuccess(StorageUser data) {
                                StorageUserHelper.getInstance().insertOrReplaceInTx(data);
                                // The stored record is read back into the base field, so later
                                // code sees the merged profile.
                                user = StorageUserHelper.getInstance().getUser();
                                toast("注册成功");
                                InitIntentService.startVideoDownLoad(activity);
                                presenter.saveUmPush();
                                // Both tags go out only after the profile is saved;
                                // "login_callback" also reaches onEventBusMain below and finishes
                                // this screen.
                                busPost("login_success");
                                busPost("login_callback");
                            }

                            @Override
                            public void onError(String c, String msg) {
                                // If the profile fails to load, the login stored above stays, but
                                // no events are posted and the screen stays open.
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

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // The tag may come from this screen's own post or from another screen that completes a
        // login.
        if (info.isTag("login_callback")) finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is paused while the screen is not visible and resumed below.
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
        // The null guard covers a destroy that comes before init has assigned the view.
        if (send_code != null) send_code.destroy();
    }
}

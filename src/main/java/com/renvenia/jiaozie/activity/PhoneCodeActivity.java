/*
 * Takes the phone number from the launching Intent, requests an SMS code for it as soon as the
 * screen opens, and requests again whenever the PhoneSmsView asks. Each request stores a new pkey
 * from the current time, and login sends that same pkey back, so a code request must happen before
 * login. A successful login stores the token, merges the loaded profile into the stored user, and
 * shows TeacherWxDialog. Closing that dialog, by button or by dismiss, hides the keyboard and
 * posts "login_success" and "login_callback". The activity finishes itself when "login_callback"
 * arrives on the event bus.
 */
package com.renvenia.jiaozie.activity;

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

//手机验证码登录界面
public class PhoneCodeActivity extends BaseActivity {

    /**
     * Created once in init and shown only after a full login. Its dismiss listener and its button
     * listener post the same two bus events, so either way of closing it ends the flow.
     */
    TeacherWxDialog wxDialog;

    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.send_code)
    PhoneSmsView send_code;

    /**
     * phone comes from the "phone" extra and stays null if that extra is absent. pkey holds the
     * key of the most recent code request and is null until sendCode first runs.
     */
    private String phone,pkey;

    @Override
    public int getContentView() {
        return R.layout.activity_phone_code;
    }

    @Override
    public void init() {
        //键盘顶起输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //请求输入焦点
        phone_code.setFocusableInTouchMode(true);
        phone_code.setFocusable(true);
        phone_code.requestFocus();
        // Read before sendCode at the end of init, because both the first request and getPhone use
        // this field.
        phone = getIntent().getStringExtra("phone");
        // The view calls send when the user asks for another code. Its phone argument is not used;
        // sendCode reads the field instead.
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String phone) {
                sendCode();
            }

            @Override
            public String getPhone() {
                return phone;
            }
        });

        wxDialog = new TeacherWxDialog(activity);
        wxDialog.setDismissListener(new BaseDialog.OnBaseDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone_code.getWindowToken(), 0);
                busPost("login_success");
                busPost("login_callback");
            }
        });

        // The first code is sent automatically on open, with no tap needed.
        sendCode();
    }

    private void sendCode(){
        // Each call overwrites pkey, so login always pairs the typed code with the key of the
        // latest request.
        pkey = String.valueOf(System.currentTimeMillis());
        presenter.getPhoneCode(phone,pkey, new DataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The view is started only when the request succeeds, so a failed request shows
                // just the error toast.
                send_code.start();
                toast("手机验证码已发送");
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Posted by this screen once login completes, and also heard here, so the screen closes
        // after the dialog.
        if (info.isTag("login_callback")){
            finish();
        }
    }

    @OnClick(R.id.login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                //手机验证码登录
                presenter.getPhoneLogin(phone, phone_code.getText().toString(), pkey, "y"+getString(R.string.app_name), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The token is stored with a blank StorageUser first; the real profile is
                        // merged into the stored user once loadUserInfo returns.
                        StorageUserHelper.getInstance().login(new StorageUser(),token);
                        presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                            @Override
                            public void onSuccess(StorageUser user) {
                                // Re-reads the stored user, merges the fetched profile into it
                                // with perfection, then writes it back with insertOrReplaceInTx.
                                PhoneCodeActivity.this.user = StorageUserHelper.getInstance().getUser();
                                PhoneCodeActivity.this.user.perfection(user);
                                StorageUserHelper.getInstance().insertOrReplaceInTx(PhoneCodeActivity.this.user);
                                presenter.saveUmPush();
                                toast("登录成功");
                                // The bus events are posted only from the dialog's button or
                                // dismiss listener, so the screen stays open while the dialog is
                                // up.
                                wxDialog.show(presenter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(phone_code.getWindowToken(), 0);
                                        busPost("login_success");
                                        busPost("login_callback");
                                    }
                                });
                            }

                            @Override
                            public void onError(String code, String message) {
                                toast(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String code, String message) {
                        toast(message);
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause, resume and destroy are forwarded to the code view so it follows the activity's
        // lifecycle.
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
}

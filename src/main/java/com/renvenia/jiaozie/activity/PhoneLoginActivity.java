/*
 * Login entry screen that offers two paths: phone number or WEIXIN. Both paths need the agreement
 * view selected; it starts unselected. While the "AgreementPolicy" preference is true, both paths
 * also need button 1 of an AgreementPolicyDialog. The phone path hands the number to
 * PhoneCodeActivity. The WEIXIN path fetches platform info and logs in with uid and unionid; it
 * then either finishes login here or, on NOT_BOUND, jumps to a screen that links a phone. The
 * screen finishes on "login_callback", which both paths post after success.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.AgreementPolicyDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.service.InitIntentService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

//手机号登录
public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.agreement)
    ImageView agreement;
    @BindView(R.id.serviceAgreement)
    TextView serviceAgreement;
    @BindView(R.id.head)
    ImageView head;

    @Override
    public int getContentView() {
        return R.layout.activity_phone_login;
    }

    /**
     * Read once in init from the "AgreementPolicy" preference, defaulting to true when unset. This
     * class never changes it, so while it is true the dialog appears on every login tap.
     */
    boolean frist;

    @Override
    public void init() {
        //键盘顶起输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //请求输入焦点
        phone.setFocusableInTouchMode(true);
        phone.setFocusable(true);
        phone.requestFocus();
        frist = (boolean) PreferenceUtils.getInstance().get("AgreementPolicy", true);
        // Optional prefill: a non-empty "phoneStr" extra is put in the field with the cursor at
        // its end.
        String phoneStr = getIntent().getStringExtra("phoneStr");
        if(!TextUtils.isEmpty(phoneStr)) {
            phone.setText(phoneStr);
            phone.setSelection(phoneStr.length());
        }
        // The agreement view always starts unselected, so the user must tap it every time this
        // screen opens.
        agreement.setSelected(false);
        serviceAgreement.setText("《用户协议》");
        // The header image depends on Constant.isZhouNian().
        head.setImageResource(Constant.isZhouNian() ? R.drawable.login_log_zhounian : R.drawable.login_log);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("login_callback")) {
            finish();
        }
    }

    @OnClick({R.id.login, R.id.wx_login, R.id.passwrod_login, R.id.agreement, R.id.privacy,R.id.serviceAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                //手机号登录
                if (!agreement.isSelected()) {
                    toast("未勾选同意《用户协议》和《隐私协议》，将无法注册使用");
                    return;
                }
                if(frist){
                    (new AgreementPolicyDialog(PhoneLoginActivity.this)).setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only which == 1 continues to the code screen; any other button just
                            // closes the dialog.
                            if (which == 1) {
                                toPhoneCode();
                            }
                            dialog.dismiss();
                        }
                    }).show();
                }else toPhoneCode();
                break;
            case R.id.wx_login:
                //微信登录
                if (!agreement.isSelected()) {
                    toast("未勾选同意《用户协议》和《隐私协议》，将无法注册使用");
                    return;
                }
                if(frist){
                    (new AgreementPolicyDialog(PhoneLoginActivity.this)).setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                wxLogin();
                            }
                            dialog.dismiss();
                        }
                    }).show();
                }else wxLogin();
                break;
            case R.id.passwrod_login:
                Jump.jumpPassWordLoginActivity(this,"");
                break;
            case R.id.agreement:
                // The selected state serves as the agreement checkbox that both login cases read.
                agreement.setSelected(!agreement.isSelected());
                break;
            case R.id.privacy:
                Jump.jumpUserPrivacyWeb(this);
                break;
            case R.id.serviceAgreement:
                Jump.jumpUserAgreementWeb(this);
                break;
        }
    }

    private void wxLogin() {
        // If WEIXIN is not installed, only a toast is shown and no loading indicator starts.
        boolean wx = UMShareAPI.get(PhoneLoginActivity.this).isInstall(PhoneLoginActivity.this, SHARE_MEDIA.WEIXIN);
        if (wx) {
            showLoading();
            UMShareAPI.get(PhoneLoginActivity.this).getPlatformInfo(PhoneLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // uid is sent as openId and unionid as unionId; either is null if the map has
                    // no such key.
                    String openId = data.get("uid");
                    String unionId = data.get("unionid");
                    //微信登录
                    presenter.loginWx(openId, unionId, new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String token) {
                            // As on the code screen, the token is stored with a blank StorageUser
                            // before the profile is loaded and merged.
                            StorageUserHelper.getInstance().login(new StorageUser(),token);
                            presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                                @Override
                                public void onSuccess(StorageUser user) {
                                    PhoneLoginActivity.this.user = StorageUserHelper.getInstance().getUser();
                                    PhoneLoginActivity.this.user.perfection(user);
                                    StorageUserHelper.getInstance().insertOrReplaceInTx(PhoneLoginActivity.this.user);
                                    // This path has no dialog step: it hides the keyboard, starts
                                    // the video download service, registers push, and then posts
                                    // both events itself.
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                                    toast("登录成功");
                                    InitIntentService.startVideoDownLoad(activity);
                                    presenter.saveUmPush();
                                    busPost("login_success");
                                    busPost("login_callback");
                                }

                                @Override
                                public void onError(String code, String message) {
                                    toast(message);
                                }
                            });
                        }

                        @Override
                        public void onError(String code, String message) {
                            // NOT_BOUND opens the phone-binding screen with openId, unionId, and
                            // the "name" and "iconurl" values from the platform data; other error
                            // codes only show the message.
                            if (code.equals("NOT_BOUND")) {
                                Jump.jumpWXPhoneActivity(activity, openId, unionId, data.get("name"), data.get("iconurl"));
                            } else {
                                toast(message);
                            }
                        }
                    });
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    toast("失败：" + throwable.getMessage());
                    hideLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    toast("取消了");
                    hideLoading();
                }
            });
        } else {
            toast("未安装微信");
        }
    }


    private void toPhoneCode() {
        // Only emptiness is checked here; the number's format is not validated.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            toast("请输入手机号");
            return;
        }
        Intent intent = new Intent(this, PhoneCodeActivity.class);
        intent.putExtra("phone", phone.getText().toString());
        startActivity(intent);
    }
}

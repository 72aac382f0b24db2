/*
 * Signs a user in with an account and password, or through WeChat authorization, and sends the
 * other buttons to the register, reset, phone-login and agreement screens. Both sign-in paths
 * first require the agreement toggle to be selected. While frist is true they also show an
 * AgreementPolicyDialog that must be confirmed. After a token arrives it is stored through
 * StorageUserHelper, the user's details are loaded, merged and saved, and login_success and
 * login_callback are posted. When login_callback comes back through onEventBusMain, the activity
 * finishes.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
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

public class PassWordLoginActivity extends BaseActivity {
    @BindView(R.id.account)
    EditText account;
    /**
     * The layout id is passwrod while the field is named password; the binding maps one to the
     * other.
     */
    @BindView(R.id.passwrod)
    EditText password;
    @BindView(R.id.agreement)
    ImageView agreement;
    @BindView(R.id.serviceAgreement)
    TextView serviceAgreement;
    @BindView(R.id.head)
    ImageView head;
    /**
     * Starts from the AgreementPolicy preference, which defaults to true when unset. While it is
     * true, each login tap shows the policy dialog first. Only a confirmed dialog on the WeChat
     * path sets it to false, and nothing in this class writes it back to preferences.
     */
    boolean frist;

    @Override
    public void init() {
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_VISIBLE opens the
        // keyboard on entry. Together with the focus request below, the account field is ready for
        // typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        account.setFocusableInTouchMode(true);
        account.setFocusable(true);
        account.requestFocus();
        // The cast assumes the stored value is a Boolean; the default true applies when the key
        // has never been written.
        frist = (Boolean) PreferenceUtils.getInstance().get("AgreementPolicy", true);
        String phoneStr = getIntent().getStringExtra("phoneStr");
        // An extra from a previous screen fills in the account field. For "abc", setSelection(3)
        // places the cursor after the last character.
        if (!TextUtils.isEmpty(phoneStr)) {
            account.setText(phoneStr);
            account.setSelection(phoneStr.length());
        }

        serviceAgreement.setText("《用户协议》");
        // Picks one of two logo drawables, depending on Constant.isZhouNian().
        head.setImageResource(Constant.isZhouNian() ? R.drawable.login_log_zhounian : R.drawable.login_log);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_password_login;
    }

    /**
     * The listed ids are all routed here, and the switch on the view id chooses the action.
     */
    @OnClick({R.id.wx_login, R.id.serviceAgreement, R.id.agreement, R.id.privacy, R.id.register, R.id.forget, R.id.shortcut, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shortcut:
                // The current account text is passed along so the next screen can start with it,
                // even if it is empty.
                Jump.jumpPhoneLoginActivity(PassWordLoginActivity.this, account.getText().toString());
                break;
            case R.id.forget:
                Jump.jumpForgetActivity(PassWordLoginActivity.this, account.getText().toString(), true);
                break;
            case R.id.register:
                Jump.jumpRegisterActivity(PassWordLoginActivity.this, account.getText().toString());
                break;
            case R.id.privacy:
                Jump.jumpUserPrivacyWeb(PassWordLoginActivity.this);
                break;
            case R.id.serviceAgreement:
                Jump.jumpUserAgreementWeb(PassWordLoginActivity.this);
                break;
            case R.id.agreement:
                // The selected state of the agreement image works as a checkbox. Both login
                // branches read it before doing anything else.
                agreement.setSelected(!agreement.isSelected());
                break;

            case R.id.login:
                // The agreement check runs before the policy dialog, so an unchecked toggle only
                // shows the toast and returns.
                if (!agreement.isSelected()) {
                    toast("未勾选同意《用户协议》和《隐私协议》，将无法注册使用");
                    return;
                }
                if (frist) {
                    new AgreementPolicyDialog(this).setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A which of 1 counts as confirmation, and any other value just
                            // dismisses the dialog. frist stays true on this path, so the dialog
                            // appears on every password-login tap.
                            if (which == 1) {
                                login();
                            }
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    login();
                }
                break;
            case R.id.wx_login:
                if (!agreement.isSelected()) {
                    toast("未勾选同意《用户协议》和《隐私协议》，将无法注册使用");
                    return;
                }
                if (frist) {
                    new AgreementPolicyDialog(this).setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                frist = false;
                                // Calls this same handler again with the same view. Because frist
                                // is now false, the second pass skips the dialog, checks the
                                // agreement again, and goes on to WeChat authorization.
                                PassWordLoginActivity.this.onClick(view);
                            }
                            dialog.dismiss();
                        }
                    }).show();
                    // Returns after showing the dialog; WeChat authorization starts only once
                    // the dialog is confirmed.
                    return;
                }
                // 授权登录
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    showLoading();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        // 授权完成
                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            // The uid from the authorization map is used as the openid. Both
                            // values are final so the nested callbacks can reuse them.
                            final String openid = data.get("uid");
                            final String unionid = data.get("unionid");
                            presenter.loginWx(openid, unionid, new DataCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // A fresh StorageUser is logged in with the returned token
                                    // before loadUserInfo is called, since that request follows
                                    // the login.
                                    StorageUserHelper.getInstance().login(new StorageUser(), data);
                                    presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                                        @Override
                                        public void onSuccess(StorageUser ret_data) {
                                            // Reads back the user stored just now, merges the
                                            // server details into it through perfection, then
                                            // saves it in a transaction.
                                            user = StorageUserHelper.getInstance().getUser();
                                            user.perfection(ret_data);
                                            StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                                            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(account.getWindowToken(), 0);
                                            toast("登录成功");
                                            InitIntentService.startVideoDownLoad(activity);
                                            presenter.saveUmPush();
                                            // login_success is posted first, then login_callback.
                                            // The second one makes this activity's onEventBusMain
                                            // finish it.
                                            busPost("login_success");
                                            busPost("login_callback");
                                        }

                                        @Override
                                        public void onError(String errCode, String errMsg) {
                                            toast(errMsg);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String errCode, String errMsg) {
                                    // NOT_BOUND sends the user to the phone-binding screen. Here
                                    // data is the outer authorization map, not the String of
                                    // onSuccess, so name and iconurl come from the WeChat profile.
                                    if (errCode.equals("NOT_BOUND")) {
                                        String nickname = data.get("name");
                                        String headimgurl = data.get("iconurl");
                                        Jump.jumpWXPhoneActivity(activity, openid, unionid, nickname, headimgurl);
                                    } else
                                        toast(errMsg);
                                }
                            });
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                            // Authorization failed or was cancelled, so the loading indicator from
                            // showLoading is hidden here.
                            toast("失败：" + t.getMessage());
                            hideLoading();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                            toast("取消了");
                            hideLoading();
                        }

                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }
                    });
                } else {
                    toast("未安装微信");
                }
                break;
        }
    }


    /**
     * Sends the raw account and password text for a token, then follows the same store, load,
     * merge and save chain as the WeChat path. An error at either step only shows its message.
     */
    private void login() {
        presenter.getLoginToken(account.getText().toString(), password.getText().toString(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                StorageUserHelper.getInstance().login(new StorageUser(), data);
                presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                    @Override
                    public void onSuccess(StorageUser data) {
                        // The data parameter here shadows the outer token String and holds the
                        // loaded user details.
                        user = StorageUserHelper.getInstance().getUser();
                        user.perfection(data);
                        StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(account.getWindowToken(), 0);
                        toast("登录成功");
                        InitIntentService.startVideoDownLoad(activity);
                        presenter.saveUmPush();
                        busPost("login_success");
                        busPost("login_callback");
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        toast(errMsg);
                    }
                });
            }

            @Override
            public void onError(String errCode, String errMsg) {
                toast(errMsg);
            }
        });
    }


    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Only the login_callback tag closes the screen, so other events pass through without
        // effect.
        if (info.isTag("login_callback"))
            finish();
    }
}

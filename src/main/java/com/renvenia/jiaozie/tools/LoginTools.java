/*
 * Runs a one-tap phone-number login through the UMVerify SDK and falls back to the phone login
 * screen. toLogin either jumps straight to that screen or, with one-tap enabled, registers a token
 * listener, configures the authorization page and starts an environment check. Every SDK result
 * then comes back as JSON into getTokenRet, which picks the next step by result code. A token is
 * checked by the backend through MainPresenter; on success the user's details are fetched, stored
 * and announced on EventBus. The stored context, the helper and the isOpen flag are shared by
 * these callbacks, so toLogin must run before any of them.
 */
package com.renvenia.jiaozie.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.PhoneLoginActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.LoadingDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginTools {

    /**
     * Replaced on every one-tap toLogin call; getTokenRet and the success callbacks use whichever
     * instance was set last.
     */
    UMVerifyHelper umVerifyHelper;
    private BaseDialog proDialog;
    /**
     * Cleared at the start of each one-tap attempt and set only by result code 600001. Once set,
     * later unrecognised failures show the SDK message as a toast instead of opening the phone
     * login screen.
     */
    boolean isOpen = false;
    /**
     * Kept from the last toLogin call and used by the dialog, toast and navigation helpers, which
     * therefore depend on toLogin having run first.
     */
    Context context;

    public void toLogin(Context context) {
        toLogin(context, false);
    }

    /**
     * With isUseYjy false this only opens the phone login screen. Otherwise the steps run in
     * order: listener, click handler, page config, SDK info, then checkEnvAvailable. That check's
     * result arrives through the listener and starts the chain in getTokenRet.
     */
    public void toLogin(Context context, boolean isUseYjy) {
        this.context = context;

        //不使用一键登录的的时候,直接到登录界面
        if (!isUseYjy) {
            toLoginActivity();
            return;
        }

        // Reset so a flag left by an earlier attempt does not change how this attempt's failures
        // are handled.
        isOpen = false;
        // Covers the environment check; the listener hides it again when any result arrives.
        showLoading();
        // Success and failure are handled the same way: both pass the raw JSON to getTokenRet,
        // which decides by the code inside it rather than by which callback fired.
        UMTokenResultListener umTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                LogManager.e("UMTokenResultListener onTokenSuccess s:" + s);
                LoginTools.this.getTokenRet(s);
            }

            @Override
            public void onTokenFailed(String s) {
                LogManager.e("UMTokenResultListener onTokenFailed s:" + s);
                hideLoading();
                LoginTools.this.getTokenRet(s);
            }
        };
        //初始化
        umVerifyHelper = UMVerifyHelper.getInstance(getApplicationContext(), umTokenResultListener);

        //UI控制点击事件回调
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String s, Context context, String s1) {
                LogManager.e("UMAuthUIControlClickListener onClick s:" + s + "  s1" + s1);
                switch (s) {
                    case "700000":
                        break;
                    case "700001":
                        // Only this click code leads anywhere, opening the phone login screen; the
                        // other listed codes are accepted and ignored.
                        LoginTools.this.toLoginActivity();

                        break;
                    case "700002":
                        break;
                    case "700003":
                        break;
                    case "700004":
                        break;
                }
            }
        });

        // Index 0 becomes the company and index 1 the shorter value; both are passed as query
        // parameters on the two agreement links below.
        List<String> companys = LocalTools.getCompanys(context);
        String shorter = companys.get(1);
        String company = companys.get(0);

        //配置授权页面
        UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                .setLogoImgPath(Constant.isZhouNian() ? "login_log_zhounian" : "login_log")
                .setLogoHeight(Constant.isZhouNian() ? 130 : 110)
                .setLogoWidth(Constant.isZhouNian() ? 200 : 110)
                //可选值为ImageView.ScaleType中的值
                .setLogoScaleType(ImageView.ScaleType.FIT_XY)
                .setLogoOffsetY(60)
                .setLogoOffsetY_B(20)
                .setSloganHidden(true)
                .setStatusBarColor(context.getResources().getColor(R.color.main))
                .setNavColor(context.getResources().getColor(R.color.main))
                .setNavText("手机号一键登录")
                .setNavTextSize(17)
                .setNavTextColor(context.getResources().getColor(R.color.white))
                .setWebViewStatusBarColor(context.getResources().getColor(R.color.main))
                .setWebNavReturnImgPath("login_back")
                .setWebNavTextColor(context.getResources().getColor(R.color.white))
                .setWebNavColor(context.getResources().getColor(R.color.main))
                .setWebNavTextSize(17)
                .setNavReturnImgPath("login_back")
                .setLogBtnText("本机号一键登录")
                .setLogBtnBackgroundPath("login_btn")
                .setSwitchAccText("账号密码登录")
                .setSwitchAccTextColor(context.getResources().getColor(R.color.main))
                .setLoadingImgPath("base_loading_progressbar")
                .setCheckedImgPath("select")
                .setUncheckedImgPath("select_no")

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyColor(context.getResources().getColor(R.color.black_3), context.getResources().getColor(R.color.main))
                .setAppPrivacyOne("《用户协议》", Constant.BASE_M_URL() + "hzzx/xieyi.html?from=app&company=" + company + "&shorter=" + shorter)
                .setAppPrivacyTwo("《隐私协议》", Constant.BASE_M_URL() + "hzzx/privacy.html?from=app&company=" + company + "&shorter=" + shorter + "&appName=" + context.getString(R.string.app_name))
                .create();

        // Applied before checkEnvAvailable so the page later shown by getLoginToken already uses
        // this layout. For example, with Constant.isZhouNian() true the logo is 200 wide by 130
        // high; otherwise it is 110 by 110.
        umVerifyHelper.setAuthUIConfig(uiConfig);

        // 关闭sdk log
        umVerifyHelper.setLoggerEnable(false);
        umVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");

        //检测当前运营商网络环境是否支持号码认证
        umVerifyHelper.checkEnvAvailable(2);
    }

    /**
     * Used for the SDK calls, so the helper is given the application context rather than the one
     * passed to toLogin.
     */
    private Context getApplicationContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * A dialog appears only when the stored context is an Activity. The dialog is built and shown
     * on the main thread, so callers on any thread can use this.
     */
    public void showLoading() {
        // hideLoading has no such check and only acts on an existing dialog, so calling it after a
        // skipped show does nothing.
        if (!(context instanceof Activity)) return;
        Observable.just(1)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(integer -> {
                      // A dialog is created only when none exists. hideLoading clears the field,
                      // so each show after a hide builds a new dialog for the current context.
                      if (proDialog == null) proDialog = new LoadingDialog(context);
                      proDialog.show();
                  });
    }

    /**
     * Called several times per attempt: in the listener, in getTokenRet and in the backend
     * callbacks. The null check makes repeated calls do nothing once the dialog is gone.
     */
    public void hideLoading() {

        Observable.just(1)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(integer -> {
                      if (proDialog != null) {
                          proDialog.dismiss();
                          proDialog = null;
                      }
                  });
    }

    /**
     * Runs the toast on the main thread, like the dialog helpers, so it can be called from any
     * callback thread.
     */
    private void toast(String msg) {
        Observable.just(1)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(integer -> {
                      ToastUtil.toast(context, msg);
                  });
    }

    /**
     * Both the one-tap click handler and the failure path in getTokenRet can call this. The
     * class-wide lock and the top-activity check stop a second PhoneLoginActivity from opening
     * when the top screen already is one.
     */
    private synchronized void toLoginActivity() {
        synchronized (LoginTools.class) {
            if (AppManager.getInstance().getTop() instanceof PhoneLoginActivity) return;
            Jump.jumpPhoneLoginActivity(context, "");
        }
    }

    /**
     * Every SDK result passes through here. For example, checkEnvAvailable reports 600024, which
     * requests the login token; the token result then arrives here again as 600000 and is sent to
     * the backend.
     */
    private void getTokenRet(String json) {

        // Both the app dialog and the SDK's own login loading are hidden first, whatever the code
        // turns out to be.
        hideLoading();
        umVerifyHelper.hideLoginLoading();
        TokenRet tokenRet = GsonUtils.getInstance().fromJsonToClass(json, TokenRet.class);

        // A no-op view: the presenter's loading callbacks are ignored, and this class shows and
        // hides its own dialog instead.
        BaseView baseView = new BaseView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        };

        MainPresenter presenter = new MainPresenter(baseView);

        // The parsed code decides the step. The nested switch under default keeps codes 700000 to
        // 700004, which the click listener also receives, from being treated as failures.
        String code = tokenRet.getCode();
        switch (code) {
            case "600024": {
                // 环境检查成功，拉起授权页

                umVerifyHelper.getLoginToken(getApplicationContext(), 5000);
                break;
            }
            // The token is sent to the backend together with the SDK verify id and the app name
            // prefixed with "y". The dialog stays up until the backend chain finishes or fails.
            case "600000": {
                String token = tokenRet.getToken();
                showLoading();
                //调用后台校验接口
                presenter.loadVerifyLogin("JIAOSHIZIGE", token, umVerifyHelper.getVerifyId(context), "y" + context.getString(R.string.app_name), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String str) {
                        // 登录成功,存储用户信息
                        StorageUserHelper.getInstance()
                                         .login(new StorageUser(), str);

                        // 获取更加详细的用户信息
                        presenter.loadUserInfo(new DataCallBack<StorageUser>() {
                            @Override
                            public void onSuccess(StorageUser storageUser) {
                                // The record saved by login above is reloaded and completed with
                                // the fetched details before being written back, so it relies on
                                // login having stored the user first.
                                StorageUser user = StorageUserHelper.getInstance()
                                                                    .getUser();
                                user.perfection(storageUser);
                                StorageUserHelper.getInstance()
                                                 .insertOrReplaceInTx(user);

                                toast("登录成功");

                                hideLoading();
                                // The SDK page is closed only after the user is stored, so a
                                // failure in either request leaves the page open with a toast.
                                umVerifyHelper.quitLoginPage();
                                umVerifyHelper.hideLoginLoading();

                                // "teacher_wx_show" is posted before "login_success", so
                                // subscribers receive them in that order.
                                EventBus.getDefault()
                                        .post(new EvenBusInfo("teacher_wx_show"));
                                EventBus.getDefault()
                                        .post(new EvenBusInfo("login_success"));
                            }

                            @Override
                            public void onError(String code, String msg) {
                                hideLoading();
                                toast(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
                break;
            }
            case "600001": {
                // Takes no page action; it only sets the flag that changes how later failures are
                // handled.
                isOpen = true;
                break;
            }
            default: {
                switch (code) {
                    case "700000":
                    case "700001":
                    case "700002":
                    case "700003":
                    case "700004": {

                        break; //无操作
                    }
                    default: {

                        // Either way, the failure code and message are then reported to the
                        // backend without a callback.
                        if (isOpen) toast(tokenRet.getMsg());
                        else toLoginActivity();

                        //调用后台校验接口,失败
                        presenter.loadVerifyError("JIAOSHIZIGE", tokenRet.getCode(), tokenRet.getMsg(), "", null);

                        break; // 无效或失败
                    }
                }

                break;
            }
        }
    }
}

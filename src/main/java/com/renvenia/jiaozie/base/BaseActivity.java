/*
 * Base screen that every activity here extends: it inflates the subclass layout, binds optional
 * views, registers with the app's activity stack and the EventBus, and then calls the subclass
 * init(). Each resume it refreshes the cached user and runs three server-driven popup checks (an
 * unsigned agreement with a follow-up chain of group dialogs, a daily exam prompt, and a
 * contact-way dialog). The isReturn() test suppresses the first two when no subject is set, the
 * user is logged out, or the screen is one of several excluded activities. Shared bus events
 * handle account reset, login success and a teacher dialog, then pass every event on to the
 * subclass. Permission requests go through BaseActivityPermissionsDispatcher, which calls back
 * into the request* and *Fail methods here.
 */
package com.renvenia.jiaozie.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordebex.base.BaseDialog;
import com.lordebex.customview.EmptyView;
import com.lordebex.customview.NewSwipeRefresh;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.TimerUtil;
import com.lordebex.tools.ToastUtil;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.IssueInvoiceActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.PhoneLoginActivity;
import com.renvenia.jiaozie.activity.ReceiverAddressActivity;
import com.renvenia.jiaozie.activity.SchoolCardActivity;
import com.renvenia.jiaozie.activity.ServiceAgreementActivity;
import com.renvenia.jiaozie.activity.SubJectActivity;
import com.renvenia.jiaozie.activity.jump.AnHandler;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.ContactWayDialog;
import com.renvenia.jiaozie.dialog.GroupDialog;
import com.renvenia.jiaozie.dialog.LoadingDialog;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.AgreementInfo;
import com.renvenia.jiaozie.info.ContactWayInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.GroupInfo;
import com.renvenia.jiaozie.info.MkFloat;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.interfaces.AgreeListener;
import com.renvenia.jiaozie.interfaces.JsInterface;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBacks;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.PushUtils;
import com.renvenia.jiaozie.tools.SubjectTools;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {


    public abstract int getContentView();

    public abstract void init();

    /**
     * Cleared in onStart and onResume and set in onPause and onStop, so it is false only while the
     * screen is started and on top; the ResetAccount handler relies on it.
     */
    private boolean isPause = true;
    protected BaseActivity activity;
    protected MainPresenter presenter;
    protected StorageUser user;//缓冲用户
    @BindView(R.id.basetool)
    BaseToolBar baseToolBar;
    @Nullable
    @BindView(R.id.webView)
    protected BaseWebView webView;
    @Nullable
    @BindView(R.id.recycler)
    protected BaseRecyclerView recycler;
    @Nullable
    @BindView(R.id.swipe_refresh)
    protected NewSwipeRefresh swipe_refresh;
    @Nullable
    @BindView(R.id.empty)
    protected EmptyView empty;
    private ContactWayDialog contactWayDialog;
    /**
     * Index of the next group to show in the showOrderEntryQQDialog chain; it is shared, so
     * getZhiBoQQ and the no-agreement branch both reset it to 0 before starting a chain.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reread from preferences on every activity creation, so a changed "test_key" takes effect
        // on the next screen opened.
        Constant.IS_TEST = (boolean) PreferenceUtils.getInstance().get("test_key",false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist;
        // fields marked Nullable may be absent from a subclass layout.
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Registration happens before the early return below, so onDestroy's unregister and pop
        // always match.
        AppManager.getInstance().put(this);
        EventBus.getDefault().register(this);
        PushUtils.onAppStart(this);
        presenter = new MainPresenter(this);
        // When the handler takes over, onCreate stops here: activity, user, the toolbar listener,
        // the JS bridge and contactWayDialog stay unset and init() is never called.
        if (AnHandler.inject(this)) {
            return;
        }
        activity = this;
        SubjectTools.initSubject();
        user = StorageUserHelper.getInstance().getUser();
        if (baseToolBar != null) {
            baseToolBar.setListener(new BaseToolBar.OnClickListener() {
                @Override
                public void back() {
                    toolBack();
                }

                @Override
                public void centre() {
                    toolCentre();
                }

                @Override
                public void right() {
                    toolRight();
                }
            });
        }
        if (webView != null){
            // Exposes JsInterface to page scripts under the name "app", sharing this screen's
            // presenter.
            webView.addJavascriptInterface(new JsInterface(this, presenter), "app");
        }
        contactWayDialog = new ContactWayDialog(this, presenter);
        init();
    }

    public boolean isLogin() {
        return PermissionUtil.isLogin();
    }

    public void toLogin() {
        PermissionUtil.toLogin(this);
    }

    /**
     * These permission helpers all delegate to PermissionUtil, passing this screen and its
     * presenter so the check can query the server and report through the listener.
     */
    public void isLoginAndIsFree(String subjectCode, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndIsFree(this, presenter, subjectCode, listener);
    }

    public void checkIsFree(String subjectCode, PermissionUtil.OnIsListener listener) {
        PermissionUtil.checkIsFree(this, presenter, subjectCode, listener);
    }

    public void checkCbIsFree(int cbId, PermissionUtil.OnIsListener listener) {
        PermissionUtil.checkCbIsFree(this, presenter,cbId, listener);
    }

    public void isLoginAndStudent(PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(this, presenter, listener);
    }
    public void isLoginAndStudent(String subjectCode, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(this, presenter, subjectCode,listener);
    }

    public void isPayStudentPackage(String subject, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isPayStudentPackage(this, presenter, subject, listener);
    }

    public void isPayStudentPackage(String subject,String packageCode, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isPayStudentPackage(this, presenter, subject,packageCode, listener);
    }

    private TimerUtil loginTimer;
    /**
     * Called while logged out it only stops a running check. One TimerUtil is reused across calls.
     * The server is asked whenever count is a multiple of 60, e.g. at 60, 120 and 180.
     */
    public void loginTimer(LoginTimerCall timerCall){
        if (!isLogin()){
            if (loginTimer != null) loginTimer.destroy();
            return;
        }
        if (loginTimer == null) {
            loginTimer = new TimerUtil();
        }
        // The check runs only when the server call reports false: it shows a non-cancelable dialog
        // whose button closes this screen and then tells timerCall, so login() is only ever called
        // with false; errors are ignored.
        loginTimer.start(Schedulers.computation(), new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int h, int m, int s, int count) {
                if ((count % 60) == 0) {
                    presenter.hasLogon(new DataCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (!data){
                                new TitleDialog(BaseActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("您的账号在其他地方登录")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface p1, int p2) {
                                                finish();
                                            }
                                        })
                                        .setCancelableOutside(false)
                                        .show();
                                timerCall.login(data);
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {

                        }
                    });
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }
    public interface LoginTimerCall{
        void login(boolean data);
    }
    /**
     * True means skip the popups: no subject code, not logged in, or this is an address, invoice,
     * agreement, school card, subject or phone login screen.
     */
    private boolean isReturn() {
        return TextUtils.isEmpty(Constant.SUBJECT_CODE) || !isLogin() || this instanceof ReceiverAddressActivity
                || this instanceof IssueInvoiceActivity
                || this instanceof ServiceAgreementActivity || this instanceof SchoolCardActivity
                || this instanceof SubJectActivity || this instanceof PhoneLoginActivity ;
    }

    /**
     * Asks the server for an unsigned tutoring agreement; if one exists the user is offered a
     * dialog that opens it, otherwise the group dialogs for the user are loaded.
     */
    protected void getSubjectCodeAgree() {
        if (isReturn())return;
        ServiceAgreementActivity.getSubjectCodeAgree(presenter, new AgreeListener() {
            @Override
            public void exist(AgreementInfo info) {
                new TitleDialog(activity)
                        .setMessage("你有未签订的辅导协议，是否去签订")
                        .setPositiveButton("签订", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                ServiceAgreementActivity.toIntent(activity, info);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelableOutside(false)
                        .show();
            }
            @Override
            public void noexist() {
                // Checked again because the state may have changed while the agreement request was
                // in flight.
                if (isReturn())return;
                position = 0;
                // A null listener means nobody is told when the group dialog chain finishes.
                presenter.loadByUser(new ZhiBoQQObserver(null));
            }
        });
    }
    /**
     * Shows the exam signup dialog at most once per day: the date is formatted as yyyy-MM-dd and
     * compared as a string with the last stored value under "mock".
     */
    protected void loadmkfloatApp(){
        if (isReturn())return;
        String mock = (String) PreferenceUtils.getInstance().get("mock","");
        String date = DateUtil.LongToString(System.currentTimeMillis(),"yyyy-MM-dd");
        if (mock.equals(date))return;
        presenter.loadmkApp(new DataCallBack<MkFloat>() {
                @Override
                public void onSuccess(MkFloat data) {
                    if (data != null && data.isCas()){
                        new TitleDialog(BaseActivity.this)
                                .setTitle(data.getTitle())
                                .setMessage(String.format("考试时间：%1$s",data.getTime()))
                                .setNegativeButton("稍后再说", null)
                                .setPositiveButton(false, "立即报名", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface p1, int p2) {
                                        Jump.jumpMock(activity,data.getMkUrl());
                                    }
                                })
                                .setNegativeTextColor(getResources().getColor(R.color.black))
                                .show();
                        // Stored only after the dialog is actually shown, so when the server
                        // returns nothing or isCas() is false the request is repeated on the next
                        // resume.
                        PreferenceUtils.getInstance().put("mock",date);
                    }
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
    }

    /**
     * An empty or null order number loads groups by subject; otherwise the groups tied to that
     * order are loaded. Either way the chain starts from the first group.
     */
    protected void getZhiBoQQ(String orderNo, OnZhiBoQQListener listener) {
        position = 0;
        if (TextUtils.isEmpty(orderNo)) {
            presenter.loadBySubject(new ZhiBoQQObserver(listener));
        } else {
            presenter.loadByOrderNo(orderNo, new ZhiBoQQObserver(listener));
        }
    }

    /**
     * Feeds a loaded group list into the dialog chain; on error it only reports completion, and
     * only when a listener was given.
     */
    private class ZhiBoQQObserver implements DataCallBack<ArrayList<GroupInfo>> {
        private OnZhiBoQQListener listener;

        public ZhiBoQQObserver(OnZhiBoQQListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(ArrayList<GroupInfo> data) {
            showOrderEntryQQDialog(data, listener);
        }

        @Override
        public void onError(String code, String msg) {
            if (listener != null) {
                listener.compele();
            }
        }
    }

    public interface OnZhiBoQQListener {
        void compele();
    }

    /**
     * Shows one group dialog per call and recurses from its dismiss callback. With two groups:
     * position 0 is shown, dismissing it moves to 1, dismissing that moves to 2, and the recursive
     * call then sees position equal to the size and reports completion. An empty or null list
     * completes at once.
     */
    private void showOrderEntryQQDialog(ArrayList<GroupInfo> infos, final OnZhiBoQQListener listener) {
        if (infos == null || infos.size() == 0 || position >= infos.size()) {
            if (listener != null) {
                listener.compele();
            }
            return;
        }
        new GroupDialog(activity, presenter)
                .show(infos.get(position))
                .setDismissListener(new BaseDialog.OnBaseDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (position >= infos.size()) {
                            if (listener != null) {
                                listener.compele();
                            }
                        } else {
                            position += 1;
                            showOrderEntryQQDialog(infos, listener);
                        }
                    }
                });
    }

    public View getRootView() {
        // Goes through the content frame to reach the window's top-level view.
        View contentView = this.findViewById(android.R.id.content);
        return contentView.getRootView();
    }

    /**
     * Every BaseActivity registers in onCreate, so each live screen receives the posted event in
     * onMessageEvent.
     */
    public void busPost(String tag, Object param) {
        EventBus.getDefault().post(new EvenBusInfo(tag, param));
    }

    public void busPost(String tag) {
        EventBus.getDefault().post(new EvenBusInfo(tag, null));
    }

    public abstract void onEventBusMain(EvenBusInfo event);

    /**
     * Delivered on the main thread, so the dialogs and navigation below may touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusInfo event) {
        if (event.isTag("ResetAccount")) {
            // Logs off and stops all downloads, then posts login_success so other open screens
            // reload their pages and resave the push token.
            StorageUserHelper.getInstance().logOff();
            PolyvDownloaderManager.stopAll();
            busPost("login_success");
            // Only the visible, non-finishing screen jumps to login; MainActivity stays in the
            // stack while any other screen closes itself.
            if (!isFinishing() && !isDestroyed() && !isPause){
                AnHandler.jumpToLogin(this);
                if (this instanceof MainActivity)return;
                finish();
            }
        } else if (event.isTag("login_success")) {
            if (webView != null){
                // Reloads the current page so it picks up the new login state.
                String url = webView.getUrl();
                webView.loadUrl(url);
            }
            if (presenter != null) {
                presenter.saveUmPush();
            }
        }  else if (event.isTag("teacher_wx_show")) {
            // Only the screen on top of the app's stack shows the dialog, so many registered
            // screens produce a single dialog.
            if (presenter != null && AppManager.getInstance().getTop() == this) {
                new TeacherWxDialog(activity).show(presenter);
            }
        }
        // Reached for every tag, including those handled above, so subclasses can add their own
        // handling.
        onEventBusMain(event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // The cached user is refreshed here because it may have changed, for example through a
        // login, while this screen was in the background.
        user = StorageUserHelper.getInstance().getUser();
        getSubjectCodeAgree();
        loadmkfloatApp();
        popContactWay();
    }

    /**
     * The dialog is shown only when the first value is exactly "Y" and the screen is still alive,
     * since the reply can arrive after the user has left.
     */
    private void popContactWay(){
        presenter.popContactWay(new DataCallBacks<String, ContactWayInfo>() {
            @Override
            public void onSuccess(String isShow,ContactWayInfo info) {
                if (isShow.equals("Y") && contactWayDialog != null && !isDestroyed() && !isFinishing()){
                    contactWayDialog.show(info);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPause = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no bus event reaches the screen while it is being torn down.
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().pop(this);
        if (loginTimer != null) loginTimer.destroy();
        hideLoading();
        if (webView != null){
            // The web view is hidden before it is destroyed, so nothing renders from it during
            // teardown.
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        if (presenter != null){
            presenter.detachView();
        }
        if (contactWayDialog != null){
            contactWayDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Detaching and popping here take effect as soon as the screen starts closing; onDestroy
        // runs them again later.
        if (presenter != null){
            presenter.detachView();
        }
        hideLoading();
        AppManager.getInstance().pop(this);
        super.finish();
    }

    private BaseDialog proDialog;

    @Override
    public void showLoading() {
        // Posted to the UI thread so presenter callbacks on background threads can call it; a
        // single LoadingDialog is created lazily and never shown twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (proDialog == null) {
                    proDialog = new LoadingDialog(activity);
                }
                if (proDialog != null) {
                    if (!proDialog.isShowing()) {
                        proDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reference is dropped only after a dismiss, so the next showLoading builds a
                // new dialog; a dialog that exists but is not showing is kept.
                if (proDialog != null) {
                    if (proDialog.isShowing()) {
                        proDialog.dismiss();
                        proDialog = null;
                    }
                }
            }
        });
    }

    protected void toast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toast(activity, msg);
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Subject data is set up again when state is restored, in the same way onCreate does it.
        SubjectTools.initSubject();
    }
    @Override
    public void onBackPressed() {
        // toolBack runs only when there is no web view or its onBackPressed returns false.
        if (webView == null || !webView.onBackPressed()){
            toolBack();
        }
    }
    public BaseToolBar getBaseToolBar() {
        return baseToolBar;
    }

    public void setBaseToolBarTitle(String title) {
        if (baseToolBar != null) {
            baseToolBar.setTitle(title);
        }
    }

    public void setBaseToolBarTitle(int resId) {
        if (baseToolBar != null) {
            baseToolBar.setTitle(resId);
        }
    }

    public void toolRight() {

    }
    public void toolCentre() {

    }

    /**
     * The default back action simply closes the screen; subclasses may override it, toolRight or
     * toolCentre.
     */
    public void toolBack() {
        finish();
    }

    public void requestCallPhonePermission(String phone) {
        BaseActivityPermissionsDispatcher.requestCallPhoneWithPermissionCheck(this, phone);
    }
    /**
     * A single slot, so the listener from the most recent camera or write request receives the
     * result.
     */
    private OnPermissionListener permissionListener;
    public void requestCameraPermission(OnPermissionListener listener) {
        this.permissionListener = listener;
        BaseActivityPermissionsDispatcher.requestCameraWithPermissionCheck(this);
    }

    public void requestWritePermission(OnPermissionListener listener) {
        this.permissionListener = listener;
        BaseActivityPermissionsDispatcher.requestWriteWithPermissionCheck(this);
    }

    public void requestWrite() {
        // Records that write access was granted before notifying the listener.
        PreferenceUtils.getInstance().put("isWrite",true);
        if (permissionListener != null){
            permissionListener.success();
        }
    }

    public void requestCallPhone(String phone) {
        Intent phoneIntent = new Intent();
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE must be granted first.
        phoneIntent.setAction(Intent.ACTION_CALL); //  拨号
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    public void requestCallPhonePermissionFail() {
        toast("请前往设置->应用管理->"+getString(R.string.app_name)+"->权限管理允许电话权限");
    }

    public void requestCamera() {
        // Records that camera access was granted before notifying the listener.
        PreferenceUtils.getInstance().put("isCamera",true);
        if (permissionListener != null){
            permissionListener.success();
        }
    }

    public void requestCameraPermissionFail() {
        if (permissionListener != null){
            permissionListener.fail();
        }
    }

    public void requestWritePermissionFail() {
        if (permissionListener != null){
            permissionListener.fail();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to the dispatcher, which maps the request code back to the matching
        // success or fail method.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so its share and login flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

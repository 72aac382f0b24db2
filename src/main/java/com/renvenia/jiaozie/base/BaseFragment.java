/*
 * Base for fragments that inflate the layout given by getContentView, bind its optional web view,
 * refresh layout, empty view and list, and subscribe themselves to EventBus. Once the host
 * activity is created, a MainPresenter is built and, when a web view exists, exposed to its pages
 * as the JavaScript object app. Subclass work is split between onActivityCreated, which runs every
 * time, and lazyLoad, which runs once per view only when the view exists, the activity is created
 * and the fragment has been marked visible. Teardown resets that gate, destroys the web view and
 * detaches the presenter; permission requests go through BaseFragmentPermissionsDispatcher.
 */
package com.renvenia.jiaozie.base;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordebex.customview.EmptyView;
import com.lordebex.customview.NewSwipeRefresh;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.interfaces.JsInterface;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;

/**
 * Fragment类的基础类
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private final String TAG = this.getClass().getName();
    private Unbinder unbinder;

    /**
     * Self reference, assigned in onActivityCreated, so it is null before then.
     */
    protected BaseFragment fragment;
    /**
     * Cached user, reloaded from StorageUserHelper in onCreateView, onActivityCreated and
     * onResume.
     */
    protected StorageUser user;
    /**
     * Created in onActivityCreated; the login helpers below pass it on, so calling them earlier
     * hands over null.
     */
    protected MainPresenter presenter;


    @BindView(R.id.webView)
    protected BaseWebView webView;

    /**
     * Three of these flags are the lazy-load conditions; isLazyLoad records that lazyLoad already
     * ran for the current view.
     */
    private boolean activityCreate = false;
    private boolean visibleView = false;
    protected boolean isLazyLoad = false;
    private boolean viewCreate = false;
    @BindView(R.id.swipe_refresh)
    protected NewSwipeRefresh swipe_refresh;

    @BindView(R.id.empty)
    protected EmptyView empty;

    @BindView(R.id.recycler)
    protected BaseRecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layId = getContentView();
        // A subclass returning 0 from getContentView fails fast instead of inflating nothing.
        if (layId == 0) {
            throw new RuntimeException("布局文件未提供");
        }
        View view = inflater.inflate(layId, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration works because onMessageEvent carries the Subscribe annotation; it is undone
        // in onDestroyView.
        EventBus.getDefault().register(this);
        user = StorageUserHelper.getInstance().getUser();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreate = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        user = StorageUserHelper.getInstance().getUser();
        fragment = this;
        activityCreate = true;

        presenter = new MainPresenter(this);

        // The web view is optional in the layout, so the bridge is only added when binding found
        // one.
        if (webView != null) {
            webView.addJavascriptInterface(new JsInterface(getActivity(), presenter), "app");
        }

        // The subclass hook runs before the lazy-load check, so it can prepare state that lazyLoad
        // relies on.
        onActivityCreated();

        toLazyLoad();
    }

    public boolean isLogin() {
        return PermissionUtil.isLogin();
    }

    public void toLogin() {
        PermissionUtil.toLogin(getContext());
    }

    public void isLoginAndIsFree(String program, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndIsFree(getContext(), presenter, program, listener);
    }

    public void isLoginAndStudent(PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(getContext(), presenter, Constant.SUBJECT_CHILD_CODE, listener);
    }

    public void isLoginAndStudent(String program, PermissionUtil.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(getContext(), presenter, program, listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility only comes from this call, so a fragment that is never given true here never
        // reaches lazyLoad.
        this.visibleView = isVisibleToUser;
        toLazyLoad();
    }

    /**
     * Runs lazyLoad once when all three conditions hold, whichever arrives last. Example: if
     * setUserVisibleHint(true) comes before the view exists, nothing happens; onActivityCreated
     * later finds all flags true and loads; hiding and showing again then does nothing, because
     * isLazyLoad stays true until teardown.
     */
    private void toLazyLoad() {
        if (activityCreate && visibleView && viewCreate && !isLazyLoad) {
            isLazyLoad = true;
            lazyLoad();
        }
    }


    /**
     * Posts to every registered subscriber, and this fragment is one, so its own onEventBusMain
     * also receives the event.
     */
    public void busPost(String code, Object data) {
        EventBus.getDefault().post(new EvenBusInfo(code, data));
    }

    public void busPost(String code) {
        EventBus.getDefault().post(new EvenBusInfo(code, null));
    }

    public abstract int getContentView();

    public abstract void onActivityCreated();

    public abstract void lazyLoad();

    public abstract void onEventBusMain(EvenBusInfo data);

    /**
     * Delivered on the main thread for every EvenBusInfo posted while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusInfo data) {
        onEventBusMain(data);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the gate here lets lazyLoad run again if the fragment is attached anew.
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
        isLazyLoad = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        user = StorageUserHelper.getInstance().getUser();
    }
    public void onPause() {
        super.onPause();
    }
    public void onStart() {
        super.onStart();
    }


    public void onStop() {
        super.onStop();
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the gate gives a recreated view a fresh lazyLoad; the web view is destroyed
        // before unbind clears the bound fields.
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
        isLazyLoad = false;
        if (webView != null) {
            webView.destroy();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onDestroy() {
        // Repeats the teardown of onDestroyView; after that the bound web view is already null, so
        // the null checks matter.
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
        isLazyLoad = false;

        unbinder = null;

        if (presenter != null) {
            presenter.detachView();
        }

        EventBus.getDefault().unregister(this);

        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host fails the cast.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    protected void toast(final String msg) {
        // isAdded is tested first, so getActivity is non-null for the later checks. The toast is
        // posted to the UI thread, so this may be called from a background thread.
        if (isAdded() && !getActivity().isFinishing() && !getActivity().isDestroyed())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toast(BaseFragment.this.getContext(), msg);
                }
            });
    }


    public void requestCallPhonePermission(String phone) {
        BaseFragmentPermissionsDispatcher.requestCallPhoneWithPermissionCheck(this, phone);
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why CALL_PHONE
     * is required.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void requestCallPhone(String phone) {
        Intent dialIntent = new Intent();
        dialIntent.setAction(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        this.startActivity(dialIntent);
    }

    /**
     * Besides never-ask-again, the dispatcher also calls this on any denied call-phone result.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void requestCallPhonePermissionFail() {
        toast("请前往设置->应用管理->" + getString(R.string.app_name) + "->权限管理允许电话权限");
    }

    /**
     * Shared by the camera and storage requests; each request overwrites it, so only the latest
     * caller hears success or fail.
     */
    private OnPermissionListener permissionListener;

    @NeedsPermission(Manifest.permission.CAMERA)
    public void requestCamera() {
        // Records the grant in preferences under isCamera before notifying the listener.
        PreferenceUtils.getInstance().put("isCamera", true);
        if (permissionListener != null) {
            permissionListener.success();
        }
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void requestCameraPermissionFail() {
        if (permissionListener != null) {
            permissionListener.fail();
        }
    }

    public void requestCameraPermission(OnPermissionListener listener) {
        permissionListener = listener;
        BaseFragmentPermissionsDispatcher.requestCameraWithPermissionCheck(this);
    }


    @NeedsPermission(WRITE_EXTERNAL_STORAGE)
    public void requestWrite() {
        PreferenceUtils.getInstance().put("isWrite", true);
        if (permissionListener != null) {
            permissionListener.success();
        }
    }

    @OnNeverAskAgain(WRITE_EXTERNAL_STORAGE)
    public void requestWritePermissionFail() {
        if (permissionListener != null) {
            permissionListener.fail();
        }
    }

    public void requestWritePermission(OnPermissionListener listener) {
        permissionListener = listener;
        BaseFragmentPermissionsDispatcher.requestWriteWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches requestCode against its own codes and ignores any other.
        BaseFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}

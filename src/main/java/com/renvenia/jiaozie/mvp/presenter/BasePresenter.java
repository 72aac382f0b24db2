/*
 * Base for presenters that send network requests and deliver results to an attached view. Requests
 * go through the Retrofit interface and a response-checking function, then switch to the IO and
 * main threads, and are consumed by MyObserver. MyObserver forwards success or error to a
 * DataCallBack and drives a shared counter, so overlapping requests show the view's loading layer
 * once and hide it when the last one ends.
 */
package com.renvenia.jiaozie.mvp.presenter;

import com.lordebex.exception.ApiErrorInflater;
import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.base.BaseModelExtraDataMap;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBacks;
import com.renvenia.jiaozie.mvp.network.ParamsUtil;
import com.renvenia.jiaozie.mvp.network.RetrofitClient;
import com.renvenia.jiaozie.mvp.network.RetrofitInterface;
import com.renvenia.jiaozie.mvp.network.function.RetrofitFunc;
import com.renvenia.jiaozie.tools.AESTools;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter {
    protected BaseView mView;

    public BasePresenter() {
        this.model = RetrofitClient.getInstance();
        this.aesTools = new AESTools();
    }


    /**
     * Resets the loading counter so counts left from an earlier view cannot stop the new view's
     * loading layer from showing.
     */
    public void attachView(BaseView baseView) {
        this.mView = baseView;
        this.loadNumber = 0;
    }

    /**
     * After this, observers that have a callback and isView set drop their results, and
     * showLoading and hideLoading do nothing.
     */
    public void detachView() {
        this.mView = null;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }


    /**
     * Subscriber used by subclasses. Through the loading flag, each loading show gets at most one
     * matching hide, from whichever of onNext, onError or onComplete runs first.
     */
    protected class MyObserver<T> implements Observer<T> {
        // 是否显示load状态
        boolean show;
        // 数据回调
        DataCallBack<T> data;
        // 是否监管view
        boolean isView;
        // Whether this observer still holds one count of the loading layer
        boolean loading;

        public MyObserver(DataCallBack<T> CallBack, boolean show, boolean isView) {
            this.data = CallBack;
            this.show = show;
            this.isView = isView;
        }

        /**
         * With a null callback the request runs silently, with no loading layer and no view check;
         * otherwise both are on.
         */
        public MyObserver(DataCallBack<T> data) {
            this.data = data;
            if (this.data == null) {
                this.show = false;
                this.isView = false;
            } else {
                this.show = true;
                this.isView = true;
            }

        }

        @Override
        public void onSubscribe(Disposable d) {
            // A watched request whose view is already gone is cancelled before it starts, so it
            // neither shows loading nor delivers anything.
            if (data != null && isView && !isViewAttached()) {
                d.dispose();
                return;
            }

            if (show) {
                loading = true;
                showLoading();
            }
        }

        @Override
        public void onNext(T t) {
            if (data != null && isView && !isViewAttached()) {
                return;
            }

            // Loading is released on the first item, so a later onComplete finds loading false and
            // does not decrement the counter again.
            if (show && loading) {
                loading = false;
                hideLoading();
            }

            if (data != null) {
                // A null item becomes an error with code "0" instead of a success.
                if (t == null) {
                    data.onError("0", "Data Null");
                } else {
                    data.onSuccess(t);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (data != null && isView && !isViewAttached()) {
                return;
            }
            if (show && loading) {
                loading = false;
                hideLoading();
            }
            // The throwable is converted to an ApiException. Its code and message are sent as an
            // analytics event keyed by code, with a second entry carrying the user id when logged
            // in.
            ApiException error = ApiErrorInflater.getError(e);
            String erroMsg = null;
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put(error.getCode(), "errorMsg:" + error.getMsg());

            if (MyApplication.getInstance().isLogin()) {
                errorMap.put("userId_" + error.getCode(), "userId:" + StorageUserHelper.getInstance().getUser().getId() + "___errorMsg:" + error.getMsg());
            }

            MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "NETWORK_ERROR", errorMap);
            erroMsg = "ErrorCode:" + error.getCode() + "，" + error.getZhMsg();
            if (error.getCode().equals("NOT_LOGON")) {
                //未登录时重置账号状态，回调中不再带错误信息
                EventBus.getDefault().post(new EvenBusInfo("ResetAccount"));
                erroMsg = "";
            }
            // The callback gets the error even when no view is watched, as long as a callback was
            // given.
            if (data != null) {
                data.onError(error.getCode(), erroMsg);
            }
        }

        @Override
        public void onComplete() {
            if (data != null && isView && !isViewAttached()) {
                return;
            }
            if (show && loading) {
                loading = false;
                hideLoading();
            }
        }
    }

    /**
     * Adapts a two-argument DataCallBacks to a single-argument DataCallBack by splitting the
     * response into model and extra data map. Both paths drop the result once the view has
     * detached.
     */
    class ModelExtraDataMapCallBacks<T, E> implements DataCallBack<BaseModelExtraDataMap<T, E>> {
        DataCallBacks<T, E> dataCallBacks;

        public ModelExtraDataMapCallBacks(DataCallBacks<T, E> dataCallBacks) {
            this.dataCallBacks = dataCallBacks;
        }


        @Override
        public void onSuccess(BaseModelExtraDataMap<T, E> data) {
            if (!isViewAttached()) {
                return;
            }
            dataCallBacks.onSuccess(data.getModel(), data.getExtraDataMap());

        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            if (!isViewAttached()) {
                return;
            }
            dataCallBacks.onError(errorCode, errorMsg);
        }
    }


    /**
     * 获取科目编码
     */
    protected String getSubjectCode() {
        return Constant.SUBJECT_CODE;
    }

    //region M层相关

    /**
     * 设置总的显示网络load层的请求数量
     */
    int loadNumber = 0;

    /**
     * 发起请求增加显示数量
     */
    private void showLoading() {
        // Counts overlapping requests, and the view is told to show loading only when the count
        // goes from 0 to 1. Example: two requests give counts 1 then 2, with one show call.
        if (mView != null) {
            loadNumber = loadNumber + 1;
            if (loadNumber == 1) {
                mView.showLoading();
            }
        }
    }

    /**
     * 回调请求减少显示数量
     */
    private void hideLoading() {
        // The view is told to hide only when the count reaches zero, and the count never goes
        // below zero. Example: from 2, hides give 1 with no call, then 0 with a hide call.
        if (mView != null) {
            loadNumber = loadNumber - 1;
            if (loadNumber <= 0) {
                loadNumber = 0;
                mView.hideLoading();
            }
        }

    }

    //endregion

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    /*
     * RetrofitInterface
     * */
    protected RetrofitInterface model;
    protected AESTools aesTools;

    /**
     * Each of these transformers subscribes upstream on the IO scheduler and delivers on the
     * Android main thread, so callbacks can touch the view.
     */
    protected <T> FlowableTransformer<T, T> flowableToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> ObservableTransformer<T, T> observableToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> MaybeTransformer<T, T> maybeToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 根据科目获取banner图
     */
    public Observable<ArrayList<BannerInfo>> loadBanner(int seatId, String subjectCode) {
        Map<String, String> parma = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("seatId", seatId)
                .put("addComment", "false")
                .encryptionParm()
                .build();
        // The full URL is built from the configured base and passed in. RetrofitFunc turns a
        // failed response into an error before the thread switch.
        return model.loadBanner(Constant.BASE_API_URL() + "app/info/circularTmplForSubeject.do", parma)
                .map(new RetrofitFunc<>())
                .compose(observableToMain());

    }

    /**
     * 按科目查询当前用户是否为学员
     */
    public Observable<String> isStudent(String subjectCode) {
        Map<String, String> parma = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm()
                .build();
        // No thread switching is applied here, unlike loadBanner, so the caller decides where to
        // subscribe and observe.
        return model.isStudent(parma).map(new RetrofitFunc<>());
    }


}

/*
 * Decides where the app goes at launch. onCreate registers the activity, initializes subjects and
 * creates the presenter, then calls service. service shows the agreement dialog while the
 * AgreementPolicy preference reads true (its default); the dialog's dismissal leads to jump, and
 * otherwise jump runs directly. jump loads banners, and once the first banner's image preloads it
 * opens WelcomeActivity. Offline, with no subject, or on any empty result or failure, it calls go
 * instead, which opens subject selection or MainActivity. Both routes finish this activity with no
 * transition animation.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.NetUtil;
import com.lordebex.tools.PreferenceUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.AgreementPolicyDialog;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.SubjectTools;

import java.util.ArrayList;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity implements BaseView {
    private MainPresenter presenter;
    /**
     * Preference key under which the banner list is cached as JSON.
     */
    private final String DATA="welcome_data";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().put(this);
        SubjectTools.initSubject();
        presenter=new MainPresenter(this);
        service();

    }

    private void service(){
        // Defaults to true when the key is absent; this class only reads it, so the dialog shows
        // until a false value is stored under this key.
        boolean isFirst= (boolean) PreferenceUtils.getInstance().get("AgreementPolicy",true);
        if(isFirst){

            new AgreementPolicyDialog(this)
                    .setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setDismissListener(new BaseDialog.OnBaseDismissListener() {
                        // Every way the dialog closes, including its own button which dismisses
                        // it, reaches jump, so startup always continues.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            jump();
                        }
                    })
                    .show();


        }else {
            jump();
        }



    }


    private void jump(){


        //断网,或者没有选择科目,则直接跳转
        if(!NetUtil.isNetworkConnected(this)|| TextUtils.isEmpty(Constant.SUBJECT_CODE)){
            go();
            return;
        }


        // Only the subject child code varies between launches; the other arguments are fixed.
        presenter.loadBanner(187,
                Constant.SUBJECT_CHILD_CODE,
                false,
                false,
                new DataCallBack<ArrayList<BannerInfo>>() {
                    @Override
                    public void onSuccess(final ArrayList<BannerInfo> bannerInfos) {

                        // A null or empty list clears the cached banner data before falling back
                        // to go.
                        if(bannerInfos==null || bannerInfos.size()<=0){
                            PreferenceUtils.getInstance().clear(DATA);
                            go();
                            return;
                        }

                        String data= GsonUtils.getInstance().toJson(bannerInfos);
                        if(TextUtils.isEmpty(data)){
                            PreferenceUtils.getInstance().clear(DATA);
                            go();
                            return;
                        }

                        // A missing entry reads as an empty string, which never equals the
                        // non-empty JSON checked above, so the first run always stores it; later
                        // runs write only on change.
                        String string= (String) PreferenceUtils.getInstance().get(DATA,"");
                        // Only the first banner's image is preloaded and decides the route.
                        BannerInfo info=bannerInfos.get(0);

                        if(!string.equals(data)){
                            PreferenceUtils.getInstance().put(DATA,data);
                        }




                        // WelcomeActivity opens only after this image loads. A failed load clears
                        // the cache and calls go instead.
                        GlideTools.preloadImage(MyApplication.getInstance().getApplicationContext(), info.getImgUrl(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                                LogManager.e("GlideTools preload 预加载失败 error:"+e);

                                PreferenceUtils.getInstance().clear(DATA);
                                go();
                                // Returning false leaves the request's normal failure handling in
                                // place after this listener runs.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                                LogManager.e("GlideTools preload 预加载成功");
                                startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                                overridePendingTransition(0,0);
                                finish();
                                return false;
                            }
                        });



                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        go();

                    }
                });

    }

    /**
     * Shared fallback for every route that skips the welcome page: offline, no subject, empty or
     * unserializable banners, load errors and image failures.
     */
    private void go(){

        //没有选择科目
        if(TextUtils.isEmpty(Constant.SUBJECT_CODE)){
            Jump.jumpSubJectActivity(this,false);
        }else {
            //否则跳转到主页
            Jump.to(this, MainActivity.class);

        }

        // Zero enter and exit animations make the handoff look instant, matching the welcome
        // route.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter created in onCreate, then removes this activity from AppManager,
        // mirroring the put in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
        AppManager.getInstance().pop(this);
        super.onDestroy();

    }
}

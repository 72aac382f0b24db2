/*
 * Shows a splash screen with a four-second countdown, then opens either the subject-selection
 * screen or MainActivity, depending on whether Constant.SUBJECT_CODE is empty. The splash image is
 * taken from the first BannerInfo in a JSON list stored in preferences. When that entry has a
 * usable image URL, Glide loads it and a tap on the image opens the banner's link; otherwise the
 * bundled welcome_bg is shown. The skip label and the banner tap both call go(), which ends the
 * countdown early and runs the same routing.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordebex.tools.AppManager;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.SubjectTools;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity implements BaseView {


    /**
     * Preference key holding the cached banner list as JSON.
     */
    final String DATA="welcome_data";
    TextView time;
    ImageView img;

    private MainPresenter presenter;
    /**
     * Shared by onCreate, go() and onDestroy, so each can stop the same countdown.
     */
    CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        AppManager.getInstance().put(this);
        SubjectTools.initSubject();
        presenter = new MainPresenter(this);
        int flags = getIntent().getFlags();
        // The app's task was only brought back to front; don't show the splash again
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here keeps the views unbound and the timer unstarted; the presenter made
            // above is still detached in onDestroy.
            finish();
            return;
        }
        img = (ImageView) findViewById(R.id.img);
        time = (TextView) findViewById(R.id.time);

        if (Constant.IS_TEST) {
            ToastUtil.toast(this, "当前环境为测试环境.....");
        }

        // Runs four seconds in total and ticks once a second.
        downTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                LogManager.e("CountDownTimer:" + l);
                // Integer division truncates, so a remaining time of 3999 ms shows as 3 s.
                time.setText("跳过 " + (int) l / 1000 + " s");
            }

            @Override
            public void onFinish() {
                // An empty subject code sends the user to subject selection instead of the main
                // screen.
                if (TextUtils.isEmpty(Constant.SUBJECT_CODE)){
                    Jump.jumpSubJectActivity(WelcomeActivity.this,false);
                }else {
                    Jump.to(WelcomeActivity.this,MainActivity.class);

                }

                // Finishing here takes the splash off the back stack, so Back does not return to
                // it.
                finish();
            }
        };

        // A missing key yields "", which falls through to the default image below.
        String  data= (String) PreferenceUtils.getInstance().get(DATA,"");
        if (!TextUtils.isEmpty(data)){
            ArrayList<BannerInfo> bannerInfos = GsonUtils.getInstance().fromJsonToList(data, BannerInfo.class);
            if (bannerInfos!=null&&bannerInfos.size()>0){
                BannerInfo bannerInfo = bannerInfos.get(0);
                // Only the first list entry is used; a "jumpwxmini" type makes the presenter
                // report 203 with the current subject name.
                if (bannerInfo.getType().equals("jumpwxmini")){
                    presenter.saveWxMiniNumber(203, Constant.SUBJECT_NAME,"");
                }

                // An image URL equal to "1" is handled like an empty one and gets the default
                // image.
                if (!TextUtils.isEmpty(bannerInfo.getImgUrl())&&!bannerInfo.getImgUrl().equals("1")){
                    String imgUrl = bannerInfo.getImgUrl();
                    if (GlideTools.isGif(imgUrl)){
                        // Animated images go through asGif so they play instead of showing a
                        // single frame.
                        GlideTools.with(this).asGif().load(imgUrl)
                                .placeholder(R.drawable.welcome_bg)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(img);
                    }else {
                        GlideTools.with(this).load(imgUrl)
                                .placeholder(R.drawable.welcome_bg)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(img);
                    }



                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps do nothing when the link is empty. go() runs first, so the
                            // countdown stops and the usual destination is launched before the
                            // banner jump.
                            if (!TextUtils.isEmpty(bannerInfo.getLinkUrl())) {
                                go();
                                Jump.jumpBanner(WelcomeActivity.this,presenter,bannerInfo,"1",Constant.SUBJECT_CODE);
                            }
                        }
                    });

                }else {
                    img.setImageResource(R.drawable.welcome_bg);
                }
            }else{
                img.setImageResource(R.drawable.welcome_bg);
            }
        }else {
            img.setImageResource(R.drawable.welcome_bg);
        }


        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go();
            }
        });


        downTimer.start();

    }

    /**
     * cancel() stops the timer from firing onFinish on its own, and onFinish() is then called
     * directly to reuse the routing.
     */
    private void go(){
        if (downTimer!=null){
            downTimer.cancel();
            downTimer.onFinish();
        }
    }


    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        // Cancelling keeps a pending onFinish from launching a screen after this activity is gone.
        if (downTimer!=null){
            downTimer.cancel();
        }
        // Matches the put() in onCreate.
        AppManager.getInstance().pop(this);

        super.onDestroy();
    }

    /**
     * Runs exactly 100 passes, with count going from 0 to 99.
     */
    void lajidaima() {
        // Writes the same filler line to the error log once per pass
        int count = 0;
        while (count < 100) {
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
            count++;
        }
    }

    /**
     * BaseView requires this, but the splash shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

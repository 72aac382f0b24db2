/*
 * A pop-up banner dialog. show waits for a student check and a banner list, then decides whether
 * to appear and which banner to use. Tapping the image passes the chosen banner to Jump.jumpBanner
 * and then dismisses. cancel only dismisses. A tap outside the dialog does not close it.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuangGaoDialog extends BaseDialog {

    MainPresenter presenter;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.cancel)
    View cancel;

    /**
     * show sets this field, and the image click reads it. It stays null until a banner has been
     * chosen.
     */
    BannerInfo bannerInfo;

    public GuangGaoDialog(Context context, MainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_guanggao;
    }

    @Override
    public void initView() {
        setCancelableOutside(false);
        cancel.setOnClickListener(v -> dismiss());
        img.setOnClickListener(v -> {
            Jump.jumpBanner(context,presenter,bannerInfo,"16", Constant.SUBJECT_CHILD_CODE);
            dismiss();
        });
    }

    public void show(MainPresenter presenter){
        // zip pairs one student answer with one banner list. A logged-out user skips the isStudent
        // request and counts as "N". The subscriber ignores the result and any error, so a failure
        // in either source means no dialog.
        Observable.zip(
                (MyApplication.getInstance().isLogin()?presenter.isStudent(Constant.SUBJECT_CODE):Observable.just("N"))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                presenter.loadBanner(180, Constant.SUBJECT_CODE),
                (s,list)->{
                    // A student sees the dialog at most once a day. The key is the user id plus
                    // "guanggao", and it stores the last day as yyyy-MM-dd. A second call on the
                    // same day finds today's value and returns early. The day is recorded before
                    // any banner check, so it counts even when nothing is shown.
                    if (s.equals("Y")){
                        String nowDate = DateUtil.LongToString(System.currentTimeMillis(),"yyyy-MM-dd");
                        String obj = (String) PreferenceUtils.getInstance().get(StorageUserHelper.getInstance().getUser().getId()+"guanggao","");
                        if (obj.equals(nowDate))return "";
                        else PreferenceUtils.getInstance().put(StorageUserHelper.getInstance().getUser().getId()+"guanggao",nowDate);
                    }
                    if (list!=null&&list.size()>0){
                        bannerInfo = list.get(0);
                        // An empty link or "1" means the dialog is not shown.
                        if (!TextUtils.isEmpty(bannerInfo.getLinkUrl())&&!bannerInfo.getLinkUrl().equals("1")){
                            // A "zhuanxiang" link is used only the first time for each subject
                            // code. After that the second banner is used instead, or nothing is
                            // shown when the list holds only one banner.
                            if (bannerInfo.getLinkUrl().startsWith("zhuanxiang")){
                                boolean isFirstLoad = (boolean) PreferenceUtils.getInstance().get("zhuanxiang"+ Constant.SUBJECT_CODE,true);
                                if (isFirstLoad){
                                    PreferenceUtils.getInstance().put("zhuanxiang"+Constant.SUBJECT_CODE,false);
                                }else {
                                    if (list.size()>1)bannerInfo = list.get(1);
                                    else return "";
                                }
                            }
                            // Mini-program banners are recorded through presenter.saveWxMiniNumber
                            // before display.
                            if (bannerInfo.getType().equals("jumpwxmini"))
                                presenter.saveWxMiniNumber(202, Constant.SUBJECT_NAME,"");
                            bannerInfo.downloadImgUrl(context,img);
                            super.show();
                        }
                    }
                    // The returned string is never used. The value of this step lies in its side
                    // effects.
                    return "";
                }
        ).subscribe(s->{},e->{});
    }
}

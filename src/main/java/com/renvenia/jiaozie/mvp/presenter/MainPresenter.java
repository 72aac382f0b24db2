/*
 * Turns screen actions into server requests for accounts, exams, courses, payments, books,
 * activities and view logs, with one public method per request. Most methods first return silently
 * unless isViewAttached() is true. They then check a few inputs locally, reporting failures
 * through DataCallBack.onError, usually with code "0". Each request is built with ParamsUtil:
 * every key is put, then encryptionParm() runs, then build(). The map goes to the inherited model,
 * and the stream is composed with observableToMain() and mapped by RetrofitFunc, RetrofitDataFunc,
 * RetrofitPageFunc or RetrofitExtraDataMapFunc to the callback's type before MyObserver delivers
 * it. The presenter keeps no state of its own and relies on BasePresenter's view, model, aesTools,
 * login state and getSubjectCode(), while a few logging methods skip the view check or pass a null
 * callback, so they send without reporting back.
 */
package com.renvenia.jiaozie.mvp.presenter;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lordebex.exception.ApiErrorInflater;
import com.lordebex.exception.ApiException;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.AddrInfo;
import com.renvenia.jiaozie.info.AgreementInfo;
import com.renvenia.jiaozie.info.AssessmentInfo;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.BillInfo;
import com.renvenia.jiaozie.info.BookCatalogInfo;
import com.renvenia.jiaozie.info.BookContentModelInfo;
import com.renvenia.jiaozie.info.BookDetailsInfo;
import com.renvenia.jiaozie.info.BookInfo;
import com.renvenia.jiaozie.info.BookmarkListInfo;
import com.renvenia.jiaozie.info.ClassInfo;
import com.renvenia.jiaozie.info.CoachingAgreementInfo;
import com.renvenia.jiaozie.info.ContactWayInfo;
import com.renvenia.jiaozie.info.ExamExprInfo;
import com.renvenia.jiaozie.info.ExamKnowledgeResultInfo;
import com.renvenia.jiaozie.info.ExamPaperDataInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.ExamResultInfo;
import com.renvenia.jiaozie.info.ExamSubjectInfo;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.GradeInfo;
import com.renvenia.jiaozie.info.GroupInfo;
import com.renvenia.jiaozie.info.HighKnowledgeTreeInfo;
import com.renvenia.jiaozie.info.HomeTagInfo;
import com.renvenia.jiaozie.info.HuaBeiInfo;
import com.renvenia.jiaozie.info.HuoDongAllInfo;
import com.renvenia.jiaozie.info.HuoDongDetailInfo;
import com.renvenia.jiaozie.info.HuoDongInfo;
import com.renvenia.jiaozie.info.JinQiLiveInfo;
import com.renvenia.jiaozie.info.KafeiDetailInfo;
import com.renvenia.jiaozie.info.KafeiMingXiInfo;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.info.KnowledgeScantronInfo;
import com.renvenia.jiaozie.info.KnowledgeTreeInfo;
import com.renvenia.jiaozie.info.LearnPackInfo;
import com.renvenia.jiaozie.info.LiveCombCatalogInfo;
import com.renvenia.jiaozie.info.LiveCombInfo;
import com.renvenia.jiaozie.info.LiveCombPracticeInfo;
import com.renvenia.jiaozie.info.LiveDetailsInfo;
import com.renvenia.jiaozie.info.LiveDiffSecondInfo;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;
import com.renvenia.jiaozie.info.LiveHomeInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.LiveSetMealInfo;
import com.renvenia.jiaozie.info.LoadByPKInfo;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.info.LogInfo;
import com.renvenia.jiaozie.info.LogRefreshInfo;
import com.renvenia.jiaozie.info.MiniTiKuTabInfo;
import com.renvenia.jiaozie.info.MiniVideoInfo;
import com.renvenia.jiaozie.info.MkFloat;
import com.renvenia.jiaozie.info.MockChildInfo;
import com.renvenia.jiaozie.info.MockInfo;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.info.MyQuestionInfo;
import com.renvenia.jiaozie.info.NewsInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.PaperScantronInfo;
import com.renvenia.jiaozie.info.PlayBackInfo;
import com.renvenia.jiaozie.info.PositionInfo;
import com.renvenia.jiaozie.info.PresentSituationDetailsInfo;
import com.renvenia.jiaozie.info.PublicLessonInfo;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.info.RecommendInfo;
import com.renvenia.jiaozie.info.RecordDetailInfo;
import com.renvenia.jiaozie.info.SchoolCardInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.info.ShopBookDetailInfo;
import com.renvenia.jiaozie.info.ShopBookInfo;
import com.renvenia.jiaozie.info.ShouYeInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.info.StudyDataInfo;
import com.renvenia.jiaozie.info.StudyExprInfo;
import com.renvenia.jiaozie.info.StudyInfo;
import com.renvenia.jiaozie.info.SubjectDetailsInfo;
import com.renvenia.jiaozie.info.SubjectGroupInfo;
import com.renvenia.jiaozie.info.SubjectTKD;
import com.renvenia.jiaozie.info.TabInfo;
import com.renvenia.jiaozie.info.TeacherDetailsInfo;
import com.renvenia.jiaozie.info.TeacherInfo;
import com.renvenia.jiaozie.info.TermProcessInfo;
import com.renvenia.jiaozie.info.TermTagInfo;
import com.renvenia.jiaozie.info.TestShitiLog;
import com.renvenia.jiaozie.info.TuanGouActDetailInfo;
import com.renvenia.jiaozie.info.UpdateInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.info.VideoCourseDetailsInfo;
import com.renvenia.jiaozie.info.VideoDetailInfo;
import com.renvenia.jiaozie.info.VideoDownLoadInfo;
import com.renvenia.jiaozie.info.VideoFlowWaterInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.info.VideoNewInfo;
import com.renvenia.jiaozie.info.VipInfo;
import com.renvenia.jiaozie.info.VipOrderInfo;
import com.renvenia.jiaozie.info.WatchLogInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.info.WxMiniHuoDongDetailInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.info.WxShareInfo;
import com.renvenia.jiaozie.info.XueLiInfo;
import com.renvenia.jiaozie.info.XueXiBaoInfo;
import com.renvenia.jiaozie.info.XueXiBaoList;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.info.ZiXunInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBacks;
import com.renvenia.jiaozie.mvp.network.ParamsUtil;
import com.renvenia.jiaozie.mvp.network.body.ProgressRequestBody;
import com.renvenia.jiaozie.mvp.network.body.UploadProgressListeners;
import com.renvenia.jiaozie.mvp.network.function.RetrofitDataFunc;
import com.renvenia.jiaozie.mvp.network.function.RetrofitExtraDataMapFunc;
import com.renvenia.jiaozie.mvp.network.function.RetrofitFunc;
import com.renvenia.jiaozie.mvp.network.function.RetrofitPageFunc;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own. Each request goes through members inherited from BasePresenter,
 * so the attached view, login state and subject code seen here are whatever the base class holds
 * when a method is called.
 */
public class MainPresenter extends BasePresenter {

    /**
     * A null view is accepted and only skips attachView. Methods guarded by isViewAttached() then
     * behave according to what the base class reports with no view attached.
     */
    public MainPresenter(BaseView view) {
        if (view != null) {
            attachView(view);
        }
    }

    /** 帐号密码登陆 */
    public void getLoginToken(String phone, String pwd, DataCallBack<String> callBack) {
        // This guard opens nearly every method: when it fails nothing is sent and the callback is
        // never called, not even onError, so callers must not wait for a reply that cannot come.
        if (!isViewAttached()) {
            return;
        }

        // Validation runs before encryption and networking, and only the first empty field is
        // reported. For example, an empty phone with an empty password yields just the phone
        // message.
        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callBack.onError("0", "请输入密码");
            return;
        }
        // Each value is replaced only if aesTools.encryptByAES returns. The password is done
        // first, so a throw on the phone leaves an encrypted password beside a plain phone, and a
        // throw on the password leaves both plain. The trace is printed and the request still goes
        // out.
        try {
            pwd = aesTools.encryptByAES(pwd);
            phone = aesTools.encryptByAES(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The phone goes under loginName, not phone as in the other account calls.
        // encryptionParm() must follow the last put so that every key is covered before build().
        Map<String, String> parmsMap = new ParamsUtil()
                .put("loginName", phone)
                .put("password", pwd)
                .encryptionParm()
                .build();
        // RetrofitDataFunc is chosen so the callback receives a String, the same result type
        // getPhoneLogin produces.
        model.getLoginToken(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Registration checks phone, password and code in that order and reports only the first empty
     * one. pkey and remark are not checked and are sent as given.
     */
    public void getRegister(String phone, String pwd, String code, String pkey,
                            String remark, final DataCallBack<StorageUser> callBack) {
        if (!isViewAttached()) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callBack.onError("0", "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            callBack.onError("0", "请输入验证码");
            return;
        }

        // The phone is encrypted before the password here, the reverse of getLoginToken, so a
        // throw on the phone leaves both values plain.
        try {
            phone = aesTools.encryptByAES(phone);
            pwd = aesTools.encryptByAES(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The verification code goes under the key _code_, which every SMS-code request in this
        // class also uses.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("password", pwd)
                .put("_code_", code)
                .put("pkey", pkey)
                .put("remark", remark)
                .encryptionParm()
                .build();
        // RetrofitFunc maps the reply to StorageUser for the callback, unlike the login calls,
        // which yield a String.
        model.getRegister(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 获取验证码 */
    public void getPhoneCode(String phone, String pkey, DataCallBack callBack) {
        if (!isViewAttached()) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        // Only the phone is checked. pkey is sent as given, and the phone is not encrypted, unlike
        // in the login and register calls.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("pkey", pkey)
                .encryptionParm().build();
        // The callback is a raw DataCallBack, so whatever RetrofitFunc produces reaches it without
        // a compile-time type check.
        model.getPhoneCode(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 获取注册验证码 */
    public void getPhoneRegCode(String phone, String pkey, DataCallBack callBack) {
        if (!isViewAttached()) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        // Builds the same phone-and-pkey map as getPhoneCode; only the model method called
        // differs.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("pkey", pkey)
                .encryptionParm().build();
        model.getPhoneRegCode(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 手机号登录 */
    public void getPhoneLogin(String phone, String code, String pkey, String remark, final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            callBack.onError("0", "请输入验证码");
            return;
        }
        // Unlike getLoginToken, the phone is sent unencrypted here. The SMS code goes under _code_
        // beside pkey and remark.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("_code_", code)
                .put("pkey", pkey)
                .put("remark", remark)
                .encryptionParm()
                .build();
        // The result is a String via RetrofitDataFunc, the same type getLoginToken hands back.
        model.getPhoneLogin(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 获取验证码 */
    public void findPasswordCode(String phone, String pkey, final DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }
        // Same phone-and-pkey shape as getPhoneCode, but the reply is mapped by RetrofitDataFunc
        // into a Boolean.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("pkey", pkey)
                .encryptionParm().build();
        model.findPasswordCode(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Checks phone, then code. The Integer it returns has the same int type that resetPwd takes as
     * secCode.
     */
    public void genSecCode(String phone, String code, String pkey, DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            callBack.onError("0", "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            callBack.onError("0", "请输入验证码");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("_code_", code)
                .put("pkey", pkey)
                .encryptionParm().build();
        model.genSecCode(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Only the password is checked for emptiness and encrypted. secCode is sent as is, so 0 goes
     * to the server like any other value.
     */
    public void resetPwd(int secCode, String pwd, String pkey, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callBack.onError("0", "请输入密码");
            return;
        }
        // If encryption throws, the trace is printed and the plain password stays in place and is
        // sent.
        try {
            pwd = aesTools.encryptByAES(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> parmsMap = new ParamsUtil()
                .put("secCode", secCode)
                .put("password", pwd)
                .put("pkey", pkey)
                .encryptionParm().build();
        model.resetPwd(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 是否已登录 */
    public void hasLogon(DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // No parameters are sent. The two extra flags, false and true, sit in the positions
        // loadBanner fills with isTransparent and isShowLoading.
        model.hasLogon()
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack, false, true));
    }

    public void doLogout(DataCallBack callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No local user state is touched here. The raw callback receives whatever RetrofitFunc
        // produces.
        model.doLogout()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 获取用户数据 */
    public void loadUserInfo(DataCallBack<StorageUser> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters are built, and RetrofitFunc maps the reply to StorageUser.
        model.loadUserInfo()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 修改的用户信息 */
    public void saveUserInfo(StorageUser user, final DataCallBack dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        // All eight profile fields are read from user on every call, so a field left null or stale
        // in user is sent in that state. A null user throws at the first getter.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("headImg", user.getHeadImg())
                .put("nickName", user.getNickName())
                .put("realName", user.getRealName())
                .put("sex", user.getSex())
                .put("phone", user.getPhone())
                .put("email", user.getEmail())
                .put("qq", user.getQq())
                .put("weixin", user.getWeixin())
                .encryptionParm()
                .build();

        model.saveUserInfo(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }

    /** 获取修改手机号验证码 */
    public void chgPhoneSms(String phone, String pkey, final DataCallBack dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            dataCallBack.onError("0", "请输入手机号");
            return;
        }
        // Only the phone is checked; pkey goes as given and the phone is not encrypted.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("pkey", pkey)
                .encryptionParm()
                .build();
        model.chgPhoneSms(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }

    /**
     * Checks phone, then code, reporting the first empty one with code "0". The new phone is sent
     * unencrypted, with the code under _code_.
     */
    public void chgPhone(String phone, String code, String pkey, final DataCallBack dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            dataCallBack.onError("0", "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            dataCallBack.onError("0", "请输入验证码");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("phone", phone)
                .put("_code_", code)
                .put("pkey", pkey)
                .encryptionParm()
                .build();
        model.chgPhone(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }


    /**
     * 上传图片
     *
     * @param path
     * @param dataCallBack
     */
    public void uploadImg(String path, final String module, final DataCallBack<String> dataCallBack,
                          final UploadProgressListeners listener) {
        if (!isViewAttached()) {
            return;
        }
        // A path of four or more characters that starts with "http" is treated as already uploaded
        // and returned unchanged. Anything shorter, such as "a.b", goes to upload, and the length
        // test keeps substring(0, 4) from throwing. A null path throws here.
        if (path.length() < 4 || !path.substring(0, 4).equals("http")) {
            RequestBody requestBody;
            // For a content URI, FileUtils.getPath resolves it only to obtain a file name. The
            // bytes are still read by byteFromPath from the original path string.
            if (FileUtils.isContent(path)) {
                File file = new File(FileUtils.getPath(MyApplication.getInstance(), Uri.parse(path)));
                requestBody = new ProgressRequestBody(path, FileUtils.byteFromPath(MyApplication.getInstance(), path), listener);
                String fileName = file.getName();
                // The file goes in form field imgfile and module in its own form part. Both go to
                // upload/img.do under Constant.BASE_TEST_URL(), and RetrofitDataFunc yields the
                // stored URL as a String.
                MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", fileName, requestBody);
                model.uploadImg(Constant.BASE_TEST_URL() + "upload/img.do", body,
                        MultipartBody.Part.createFormData("module",module))
                        .compose(this.observableToMain())
                        .map(new RetrofitDataFunc<>())
                        .subscribe(new MyObserver<>(dataCallBack));
            } else {
                // For a plain path, the File is built straight from the string. The two branches
                // differ only in how the File used for the name is made; the request body is built
                // the same way.
                File file = new File(path);
                requestBody = new ProgressRequestBody(path, FileUtils.byteFromPath(MyApplication.getInstance(), path), listener);
                String fileName = file.getName();
                MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", fileName, requestBody);
                model.uploadImg(Constant.BASE_TEST_URL() + "upload/img.do", body,
                        MultipartBody.Part.createFormData("module",module))
                        .compose(this.observableToMain())
                        .map(new RetrofitDataFunc<>())
                        .subscribe(new MyObserver<>(dataCallBack));
            }
        } else {
            // A remote path succeeds synchronously: onSuccess runs on the caller's thread before
            // this method returns, unlike the upload branches.
            dataCallBack.onSuccess(path);
        }
    }

    /**
     * 上传图片列表
     *
     * @param paths
     * @param dataCallBack
     */
    public void uploadImgList(final ArrayList<String> paths, final String module, final DataCallBack<ArrayList<String>> dataCallBack,
                              final UploadProgressListeners listener) {
        if (!isViewAttached()) {
            return;
        }
        // imgs collects the remote URLs first, so in the final result they come before the newly
        // uploaded ones, whatever their original positions.
        final ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).length() >= 4 && paths.get(i).substring(0, 4).equals("http")) {
                imgs.add(paths.get(i));
                paths.remove(i);
                i--;
            }
        }
        // If every entry was remote, including the case of an empty list, the result is delivered
        // at once and no request is made.
        if (paths.size() == 0) {
            dataCallBack.onSuccess(imgs);
            return;
        }

        RequestBody requestBody;
        // All local files go into one multipart builder under the repeated field imgfiles. Only
        // its parts are handed to the model, with module as a separate part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < paths.size(); i++) {
            // Same content-URI rule as uploadImg: the resolved path supplies only the file name,
            // and the bytes come from the original string.
            if (FileUtils.isContent(paths.get(i))) {
                File file = new File(FileUtils.getPath(MyApplication.getInstance(), Uri.parse(paths.get(i))));
                requestBody = new ProgressRequestBody(paths.get(i), FileUtils.byteFromPath(
                        MyApplication.getInstance(), paths.get(i)), listener);
                String fileName = file.getName();
                builder.addFormDataPart("imgfiles", fileName, requestBody);
            } else {
                File file = new File(paths.get(i));
                requestBody = new ProgressRequestBody(paths.get(i), FileUtils.byteFromPath(
                        MyApplication.getInstance(), paths.get(i)), listener);
                String fileName = file.getName();
                builder.addFormDataPart("imgfiles", fileName, requestBody);
            }
        }

        // This uses upload/imgs.do and a hand-written Observer instead of MyObserver, so only the
        // handling written below applies to this request.
        model.uploadImgList(Constant.BASE_TEST_URL() + "upload/imgs.do",builder.build().parts(),
                MultipartBody.Part.createFormData("module",module))
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new Observer<ArrayList<String>>() {
                    // The Disposable is not kept, so nothing in this class can cancel the upload
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(ArrayList<String> o) {
                        // Both result handlers re-check the view because the reply can arrive
                        // after it has detached; a late reply or error is dropped without calling
                        // the callback.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Uploaded URLs are appended after the kept remote ones, so the callback
                        // gets the remote entries first and then the list o in its own order.
                        imgs.addAll(o);
                        dataCallBack.onSuccess(imgs);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // ApiErrorInflater turns any throwable into an ApiException, whose
                        // getCode() and getZhMsg() become the two onError arguments.
                        ApiException apiException = ApiErrorInflater.getError(throwable);
                        dataCallBack.onError(apiException.getCode(), apiException.getZhMsg());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Sends appType to base/version/checkUpdate.do under BASE_API_URL(), and RetrofitFunc maps the
     * reply to UpdateInfo.
     */
    public void updateApp(String appType, final DataCallBack<UpdateInfo> dataCallBack) {
        if (!isViewAttached()) {
            return;
        }

        model.updateApp(Constant.BASE_API_URL() + "base/version/checkUpdate.do",appType)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }
    /**
     * Short form that fixes appType to "3". The view check here repeats inside the delegate, so
     * both must pass.
     */
    public void updateApp(final DataCallBack<UpdateInfo> dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        updateApp("3", dataCallBack);
    }
    /**
     * Answers "N" locally, with no request, when the user is logged out or accessId is empty. A
     * caller therefore sees "N" both for a real server "N" and for these local cases.
     */
    public void checkIsFree(String accessId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()||TextUtils.isEmpty(accessId)){
            callBack.onSuccess("N");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("accessId", accessId)
                .encryptionParm()
                .build();
        model.checkIsFree(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Same local "N" shortcut as checkIsFree, with tcId 0 treated as no id.
     */
    public void checkCbIsFree(int tcId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()||tcId==0){
            callBack.onSuccess("N");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.checkCbIsFree(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Only login is checked. A logged-out user gets "N" without a request, and an empty
     * subjectCode is still sent.
     */
    public void isStudent(String subjectCode, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onSuccess("N");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm()
                .build();
        model.isStudent(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /**
     * Unlike isStudent, there is no login shortcut, so the request goes out whatever the login
     * state.
     */
    public void isPayStudentPackage(String subjectCode,String paperType, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("paperType", paperType)
                .encryptionParm()
                .build();
        model.isPayStudentPackage(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * appVersion is a fixed string, and the device fields come from Build.MODEL and "Android "
     * plus the release, e.g. "Android 10".
     */
    public void submitFeedback(String suggestImg, String suggestType, String content, String thirdLog, String appName, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // The text content is sent under the key spelled concent. Renaming it would change the key
        // the server receives.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("suggestImg", suggestImg)
                .put("suggestType", suggestType)
                .put("concent", content)
                .put("thirdLog", thirdLog)
                .put("appName", appName)
                .put("appVersion", "3.1.6")
                .put("unitType", Build.MODEL)
                .put("systemVersion", "Android " + Build.VERSION.RELEASE)
                .encryptionParm()
                .build();
        model.submitFeedback(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 获取通知列表 */
    public void loadNews(String readed, DataCallBack<ArrayList<NewsInfo>> callBack) {
        // readed is sent unchanged as the only parameter.
        if (!isViewAttached()) {
            return;
        }

        Map<String, String> parmsMap = new ParamsUtil()
                .put("readed", readed)
                .encryptionParm().build();
        model.loadNews(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 已读 */
    public void newRead(String pks, final DataCallBack<Object> callBack) {
        // pks is sent as one string exactly as given; nothing here splits or checks it.
        if (!isViewAttached()) {
            return;
        }

        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", pks)
                .encryptionParm().build();
        model.newRead(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Posts to addata/clickSZ.do with the fixed number 174 as the model's second argument and the
     * clicked url as the third.
     */
    public void clickSZ(String url, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        model.clickSZ(Constant.BASE_API_URL() + "addata/clickSZ.do",174,url)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Uses the same fixed 174 as clickSZ; urls is a single string passed through unchanged.
     */
    public void signSZ(String urls, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        model.signSZ(Constant.BASE_API_URL() + "addata/signSZ.do",174,urls)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * The subject comes from getSubjectCode() at call time, not from the caller, so the result
     * follows whatever the base class returns then.
     */
    public void loadWxGroup(DataCallBack<WxGroupInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        model.loadWxGroup(Constant.BASE_API_URL() + "course/wxGroup/loadBySubject.do",getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Takes no arguments; the subject is read from getSubjectCode() at call time.
     */
    public void loadstuDataApp(DataCallBack<StudyDataInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        model.loadstuDataApp(getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * flagShiti and cancelShitiFlag send the identical paperLogId and stId map and differ only in
     * the model method.
     */
    public void flagShiti(int paperLogId, int stId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .encryptionParm().build();
        model.flagShiti(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void cancelShitiFlag(int paperLogId, int stId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .encryptionParm().build();
        model.cancelShitiFlag(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    /**
     * Sends dataId, dataType, subjectCode and tcId. cancelCollect sends only the first two, so the
     * server must identify a collected item by those alone.
     */
    public void collect(int dataId, String dataType, String subjectCode, int tcId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataId", dataId)
                .put("dataType", dataType)
                .put("subjectCode", subjectCode)
                .put("tcId", tcId)
                .encryptionParm()
                .build();
        model.collect(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void cancelCollect(int dataId, String dataType, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataId", dataId)
                .put("dataType", dataType)
                .encryptionParm()
                .build();
        model.cancelCollect(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Same key set as collect minus tcId. The reply is a String flag via RetrofitFunc.
     */
    public void isCollect(int dataId, String dataType, String subjectCode, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataId", dataId)
                .put("dataType", dataType)
                .put("subjectCode", subjectCode)
                .encryptionParm()
                .build();
        model.isCollect(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadShitiInfo(int shitiId, DataCallBack<ShiTiInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // shitiId is passed straight to the model with no map, and the observer uses the false and
        // true flags as in hasLogon.
        model.loadShitiInfo(shitiId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack, false, true));
    }

    public void loadShitiLog(int paperLogId, int shitiId, DataCallBack<TestShitiLog> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Both ids are required by the map shape; 0 is sent like any other value.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("shitiId", shitiId)
                .encryptionParm().build();
        model.loadShitiLog(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadNotEndTestLog(int tcId, DataCallBack<RecordDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tcId alone identifies the paper; the reply is mapped to RecordDetailInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId).encryptionParm().build();
        model.loadNotEndTestLog(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void startExam(int tcId, boolean isEx, String paperType, DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // isEx picks the model value: true sends "Exam" and false sends "Exercise". The returned
        // Integer has the same int type as the paperLogId taken by submitAnswer and submitExam.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("model", isEx ? "Exam" : "Exercise")
                .put("paperType",paperType)
                .encryptionParm().build();
        model.startExam(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void buyPaper(int tcId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The buy* methods use RetrofitDataFunc to hand back a String; this one sends only tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.buyPaper(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPaperDetails(int pk, DataCallBack<ExamPaperInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // pk is passed straight to course/paper/loadInfoByPK.do without a map.
        model.loadPaperDetails(Constant.BASE_API_URL() + "course/paper/loadInfoByPK.do",pk)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void payWeiXin(String orderId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Each pay* method sends orderId. payZhiFuBao and payJingDong also send termNum, and
        // payHuabei and payBaitiao return HuaBeiInfo through RetrofitFunc instead of a String.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("orderId", orderId)
                .encryptionParm().build();
        model.payWeiXin(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void payZhiFuBao(String orderId, String termNum, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // termNum is sent as given and is not checked for emptiness.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("orderId", orderId)
                .put("termNum", termNum)
                .encryptionParm().build();
        model.payZhiFuBao(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void payHuabei(String orderId, DataCallBack<HuaBeiInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike payWeiXin, the reply is mapped by RetrofitFunc into a HuaBeiInfo object rather
        // than a String.
        Map<String,String> parmsMap  = new ParamsUtil().put("orderId",orderId)
                .encryptionParm()
                .build();
        model.payHuabei(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void payJingDong(String orderId, String termNum, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same key set as payZhiFuBao: orderId and termNum, with a String result via
        // RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("orderId", orderId)
                .put("termNum", termNum)
                .encryptionParm().build();
        model.payJingDong(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void payBaitiao(String orderId, DataCallBack<HuaBeiInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same request shape and result type as payHuabei; only the model method differs.
        Map<String,String> parmsMap  = new ParamsUtil().put("orderId",orderId)
                .encryptionParm()
                .build();
        model.payBaitiao(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadWatchLog(int tcId, DataCallBack<WatchLogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tcId is the only key; the reply becomes WatchLogInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.loadWatchLog(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getKafeiDetail(String code, DataCallBack<KafeiDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // code is passed straight to the model without a map, and the reply becomes
        // KafeiDetailInfo.
        model.getKafeiDetail(code)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void canCoffeePay(String code, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Passes code directly; RetrofitDataFunc yields the Boolean.
        model.canCoffeePay(code)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void gainCode(String code, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Passes code directly; RetrofitDataFunc yields a String.
        model.gainCode(code)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * realName is sent as name.
     */
    public void saveKafeiVerify(String orderId, String redeemCode, String realName, String phone, String duration, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // All five values go as given, and none is checked for emptiness here.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("orderId", orderId)
                .put("redeemCode", redeemCode)
                .put("name", realName)
                .put("phone", phone)
                .put("duration", duration)
                .encryptionParm()
                .build();
        model.saveKafeiVerify(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveKafeiMingXi(String kId, DataCallBack<ArrayList<KafeiMingXiInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Sends kId alone and hands a list of KafeiMingXiInfo to the callback.
        model.saveKafeiMingXi(kId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 点击支付后根据流水号获取订单详情 */
    public void loadOrderDetailByOldTradeNo(String tradeNo, DataCallBack<OrderInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tradeNo is sent under the key oldTradeNo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("oldTradeNo", tradeNo)
                .encryptionParm().build();
        model.loadOrderDetailByOldTradeNo(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadRecvAddr(DataCallBack<ReceiverAddressInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters; the reply becomes ReceiverAddressInfo.
        model.loadRecvAddr()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveRecvAddr(ReceiverAddressInfo recvAddr, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // recvAddr must not be null. Its four fields go under receiver, phone, areaCode and addr.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("receiver", recvAddr.getReceiver())
                .put("phone", recvAddr.getPhone())
                .put("areaCode", recvAddr.getAreaCode())
                .put("addr", recvAddr.getAddr())
                .encryptionParm()
                .build();
        model.saveRecvAddr(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadByParentCode(String parentCode, final DataCallBack<ArrayList<LocationInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // An empty or null parentCode is replaced by "0" before sending, and includeAll is always
        // 0. For example, loadByParentCode(null, cb) sends parentCode=0 and includeAll=0.
        Map<String, String> parmsMap = new ParamsUtil().put("parentCode", TextUtils.isEmpty(parentCode) ? "0" : parentCode)
                .put("includeAll", 0).encryptionParm().build();
        model.loadByParentCode(Constant.BASE_API_URL() + "base/area/loadByParentCode.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void getOrderNoAgree(String orderNo, DataCallBack<AgreementInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // orderNo is the only key; the reply becomes AgreementInfo.
        Map<String, String> parmsMap = new ParamsUtil().put("orderNo", orderNo)
                .encryptionParm().build();
        model.getOrderNoAgree(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getSubjectCodeAgree(final DataCallBack<ArrayList<AgreementInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // The subject comes from getSubjectCode(), and the observer flags are false and true as in
        // hasLogon.
        Map<String, String> parmsMap = new ParamsUtil().put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.getSubjectCodeAgree(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack, false, true));
    }

    public void saveAgree(int id, String realName, String idCard, String phone, String addrCode, String addr, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id goes as ordId, realName as kehuName and idCard as identityCard. addrCode is sent as
        // areaCode. Nothing is validated here.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("ordId", id)
                .put("kehuName", realName)
                .put("identityCard", idCard)
                .put("phone", phone)
                .put("addr", addr)
                .put("areaCode", addrCode)
                .encryptionParm()
                .build();
        model.saveAgree(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadByOrderId(int id, DataCallBack<ArrayList<GroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // A logged-out user gets onError("0", ...) with no request. The group loaders from here to
        // hasAddWx share this rule.
        if(!isLogin()){
            callBack.onError("0","未登录");
            return;
        }
        model.loadByOrderId(id)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBySubject(DataCallBack<ArrayList<GroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("0","未登录");
            return;
        }
        // The subject comes from getSubjectCode() and is passed without a map.
        model.loadBySubject(getSubjectCode())
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadByUser(DataCallBack<ArrayList<GroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("0","未登录");
            return;
        }
        // Takes no parameters and uses the false and true observer flags as in hasLogon.
        model.loadByUser()
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,true));
    }

    public void loadByOrderNo(String orderNo, DataCallBack<ArrayList<GroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("0","未登录");
            return;
        }

        // orderNo is passed straight to the model.
        model.loadByOrderNo(orderNo)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void hasAdd(int groupId, final DataCallBack<String> dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            dataCallBack.onError("0","未登录");
            return;
        }
        // groupId is passed straight to the model; the reply is a String flag.
        model.hasAdd(groupId)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }

    public void hasAddWx(int groupId, final DataCallBack<String> dataCallBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            dataCallBack.onError("0","未登录");
            return;
        }
        // Same shape as hasAdd, calling the model's hasAddWx instead.
        model.hasAddWx(groupId)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(dataCallBack));
    }




    public void loadmkfloatApp(DataCallBack<MkFloat> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadmkfloatApp and loadmkApp both return MkFloat for getSubjectCode() with the false and
        // true flags; only the path differs.
        model.loadmkfloatApp(Constant.BASE_API_URL() + "cms/MockExam/loadmkfloatApp.do",getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,true));
    }

    public void loadmkApp(DataCallBack<MkFloat> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same as loadmkfloatApp except for the path, cms/MockExam/loadmkApp.do.
        model.loadmkApp(Constant.BASE_API_URL() + "cms/MockExam/loadmkApp.do",getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,true));
    }

    public void loadmk(DataCallBack<ArrayList<MockInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadmk and loadmkzb both send getSubjectCode() and return a list of MockInfo from
        // different model methods.
        model.loadmk(getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadmkzb(DataCallBack<ArrayList<MockInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same shape as loadmk through model.loadmkzb.
        model.loadmkzb(getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void testmkTime(long mockId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // mockId is a long here while the other ids in this class are ints.
        model.testmkTime(mockId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPaper(int paperId, DataCallBack<MockChildInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // paperId is passed straight to the model and mapped to MockChildInfo.
        model.loadPaper(paperId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadStudentInfo(DataCallBack<SchoolCardInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters; the reply becomes SchoolCardInfo.
        model.loadStudentInfo()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveStudentInfo(SchoolCardInfo schoolCardInfo, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // realName and identityCard come from the getDecrypt getters, while every other field goes
        // as stored. schoolCardInfo must not be null.
        ParamsUtil paramsUtil = new ParamsUtil()
                .put("realName", schoolCardInfo.getDecryptRealName())
                .put("identityCard", schoolCardInfo.getDecryptIdentityCard())
                .put("phone", schoolCardInfo.getPhone())
                .put("xueli", schoolCardInfo.getXueli())
                .put("zhuanye", schoolCardInfo.getZhuanye())
                .put("englishLevel", schoolCardInfo.getEnglishLevel())
                .put("zhuanyeLevel", schoolCardInfo.getZhuanyeLevel())
                .put("studyTime", schoolCardInfo.getStudyTime())
                .put("practiceExpr", schoolCardInfo.getPracticeExpr());
        // Each study entry becomes three indexed keys. For example, two entries give
        // studyExprList[0].startDate through studyExprList[1].schoolName, six keys in all. The
        // list must be non-null because size() is called on it.
        for (int i = 0; i < schoolCardInfo.getStudyExprList().size(); i++) {
            StudyExprInfo e = schoolCardInfo.getStudyExprList().get(i);
            paramsUtil.put("studyExprList[" + i + "].startDate", e.getStartDate())
                    .put("studyExprList[" + i + "].endDate", e.getEndDate())
                    .put("studyExprList[" + i + "].schoolName", e.getSchoolName());
        }
        // Each exam entry adds examExprList[i].examDate and examExprList[i].examName. An empty
        // list adds none, but a null list throws.
        for (int i = 0; i < schoolCardInfo.getExamExprList().size(); i++) {
            ExamExprInfo e = schoolCardInfo.getExamExprList().get(i);
            paramsUtil.put("examExprList[" + i + "].examDate", e.getExamDate())
                    .put("examExprList[" + i + "].examName", e.getExamName());
        }
        // encryptionParm runs only after both loops, so the indexed keys are covered along with
        // the fixed ones.
        model.saveStudentInfo(paramsUtil.encryptionParm().build())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadByDictType(DataCallBack<ArrayList<XueLiInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // dictType is fixed to "xueli" and includeAll to 0, so this loads a single dictionary.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dictType", "xueli")
                .put("includeAll", 0)
                .encryptionParm().build();
        model.loadByDictType(Constant.BASE_API_URL() + "base/dict/loadByDictType.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveBill(BillInfo billInfo, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // billInfo must not be null. Its nine fields are sent as given, with ordId first.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("ordId", billInfo.getOrdId())
                .put("title", billInfo.getTitle())
                .put("billType", billInfo.getBillType())
                .put("taxNo", billInfo.getTaxNo())
                .put("billAddress", billInfo.getBillAddress())
                .put("billBank", billInfo.getBillBank())
                .put("billPhone", billInfo.getBillPhone())
                .put("billBankno", billInfo.getBillBankno())
                .put("remark", billInfo.getRemark())
                .encryptionParm()
                .build();
        model.saveBill(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void deleteOrder(int orderId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The single orderId is sent under pks.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", orderId)
                .encryptionParm()
                .build();
        model.deleteOrder(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadOrderList(String ordState, DataCallBack<ArrayList<OrderInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the exact value "Paying" adds includePart=Y. ordState must not be null, since
        // equals is called on it.
        ParamsUtil paramsUtil = new ParamsUtil().put("ordState", ordState);
        if (ordState.equals("Paying")) {
            paramsUtil.put("includePart", "Y");
        }
        model.loadOrderList(paramsUtil.encryptionParm().build())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void stuVideoGrade(int videoId, String code, String sectionCode, int contentGrade, int styleGrade, int processGrade, int effectGrade, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // contentGrade is sent under the key contensGrade, and videoType is fixed to "CoursePlan".
        Map<String, String> parmsMap = new ParamsUtil()
                .put("videoId", videoId)
                .put("subjectCode", code)
                .put("sectionCode", sectionCode)
                .put("contensGrade", contentGrade)
                .put("styleGrade", styleGrade)
                .put("processGrade", processGrade)
                .put("effectGrade", effectGrade)
                .put("videoType", "CoursePlan")
                .encryptionParm()
                .build();
        model.stuVideoGrade(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void stuVideoGradeLoadlog(int videoId, String code, String sectionCode, DataCallBack<GradeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Sends the same four identifying keys as stuVideoGrade, without the grades.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("videoId", videoId)
                .put("subjectCode", code)
                .put("sectionCode", sectionCode)
                .put("videoType", "CoursePlan")
                .encryptionParm()
                .build();
        model.stuVideoGradeLoadlog(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLastOpenLesson(String subjectCode, DataCallBack<PublicLessonInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadLastOpenLesson and loadNewLastOpenLesson share model.loadLastOpenLesson and differ
        // only in the path.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.loadLastOpenLesson(Constant.BASE_API_URL() + "course/zhiboPlayback/loadLastOpenLesson.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadNewLastOpenLesson(String subjectCode, DataCallBack<PublicLessonInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same map as loadLastOpenLesson, sent to loadLastNewOpenLesson.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.loadLastOpenLesson(Constant.BASE_API_URL() + "course/zhiboPlayback/loadLastNewOpenLesson.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void getLiveDiffSecond(int tcId, DataCallBack<LiveDiffSecondInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // getLiveDiffSecond and getNewLiveDiffSecond share one model method and map; only the path
        // differs.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.getLiveDiffSecond(Constant.BASE_API_URL() + "course/zhibo/getDiffSecond.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getNewLiveDiffSecond(int tcId, DataCallBack<LiveDiffSecondInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same as getLiveDiffSecond, sent to getNewDiffSecond.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.getLiveDiffSecond(Constant.BASE_API_URL() + "course/zhibo/getNewDiffSecond.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 直播 */
    public void logLive(int tcId, int planId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // A logged-out user gets onError with an empty code and message, not the "0" used
        // elsewhere, and no request is sent. Every log method down to logOpenLive shares this
        // rule.
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // planId is sent under coursePlanId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("coursePlanId", planId)
                .encryptionParm().build();
        model.logLive(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 点播 */
    public void logPlayback(int tcId, int planId, int videoId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // Adds videoId to the logLive keys; planId still goes as coursePlanId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("coursePlanId", planId)
                .put("videoId", videoId)
                .encryptionParm().build();
        model.logPlayback(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 点击 */
    public void logClick(int tcId, int planId, int videoId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // Same three keys as logPlayback, sent through model.logClick.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("coursePlanId", planId)
                .put("tcId", tcId)
                .put("videoId", videoId)
                .encryptionParm().build();
        model.logClick(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }



    /** 视频 */
    public void logVideo(int tcId, int videoId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // Sends tcId and videoId with no course plan.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("videoId", videoId)
                .encryptionParm().build();
        model.logVideo(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void logVideoSection(int videoId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // videoId is the only key.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("videoId", videoId)
                .encryptionParm().build();
        model.logVideoSection(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 公开课点播 */
    public void logOpenPlayback(int tcId, int planId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // Uses an explicit busi/StuViewLog path under BASE_API_URL(), unlike logLive, which lets
        // the model choose.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("coursePlanId", planId)
                .encryptionParm().build();
        model.logOpenPlayback(Constant.BASE_API_URL() + "busi/StuViewLog/logOpenPlayback.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /** 公开课直播 */
    public void logOpenLive(int tcId, int planId, DataCallBack<LogInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        if(!isLogin()){
            callBack.onError("","");
            return;
        }
        // Same keys as logOpenPlayback, sent to logOpenLive.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("coursePlanId", planId)
                .encryptionParm().build();
        model.logOpenLive(Constant.BASE_API_URL() + "busi/StuViewLog/logOpenLive.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * This runs with only a login check, so it still sends after the view has detached, and the
     * result goes nowhere.
     */
    public void logRefresh(int logId, int seconds, int watchPoint) {
        if (!isLogin()) {
            return;
        }
        // seconds is sent under the singular key second. logId is sent as is, including 0.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("logId", logId)
                .put("second", seconds)
                .put("watchPoint", watchPoint)
                .encryptionParm().build();
        model.logRefresh(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    /**
     * Same rules as logRefresh, sent to the open-lesson path, and there is no callback.
     */
    public void logRefreshopen(int logId, int seconds, int watchPoint) {
        if (!isLogin()) {
            return;
        }
        // Same three keys as logRefresh, with the path given explicitly.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("logId", logId)
                .put("second", seconds)
                .put("watchPoint", watchPoint)
                .encryptionParm().build();
        model.logRefreshopen(Constant.BASE_API_URL() + "busi/StuViewLog/logRefreshopen.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    /**
     * Like logRefresh, only login gates it and no one hears the result. signType is sent as given
     * beside the three ids.
     */
    public void LogZhiboSign(int tcId, int videoId, int planId, String signType){
        if (!isLogin()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("videoId", videoId)
                .put("coursePlanId", planId)
                .put("signType", signType)
                .encryptionParm().build();
        model.LogZhiboSign(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void loadOpenLive(int tcId, DataCallBack<GenseeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // tcId alone; the reply becomes GenseeInfo.
        Map<String, String> parmsMap = new ParamsUtil().put("tcId", tcId).encryptionParm().build();
        model.loadOpenLive(Constant.BASE_API_URL() + "course/zhibo/loadOpen.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadNewOpenLive(int tcId, DataCallBack<GenseeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Shares model.loadOpenLive with loadOpenLive; only the path, loadNewOpen.do, differs.
        Map<String, String> parmsMap = new ParamsUtil().put("tcId", tcId).encryptionParm().build();
        model.loadOpenLive(Constant.BASE_API_URL() + "course/zhibo/loadNewOpen.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveBack(int tcId, DataCallBack<ArrayList<GenseeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Same tcId map, returning a list of GenseeInfo from the playback path.
        Map<String, String> parmsMap = new ParamsUtil().put("tcId", tcId).encryptionParm().build();
        model.loadLiveBack(Constant.BASE_API_URL() + "course/zhiboPlayback/loadOpenLessonPlayback.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 加载直播 */
    public void loadLive(int tcId, DataCallBack<GenseeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same tcId map as loadOpenLive, but the model chooses the endpoint.
        Map<String, String> parmsMap = new ParamsUtil().put("tcId", tcId).encryptionParm().build();
        model.loadLive(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveNote(String title, String content, String code, int pk, String type, String contentType, String openLevel, String dataChildId, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // pk goes under dataId and type under dataType. dataChildId is a String here, while the
        // other ids are ints.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("title", title)
                .put("content", content)
                .put("subjectCode", code)
                .put("dataId", pk)
                .put("dataType", type)
                .put("contentType", contentType)
                .put("openLevel", openLevel)
                .put("dataChildId", dataChildId)
                .encryptionParm()
                .build();
        model.saveNote(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Unlike most methods here, this has no attached-view check and always sends. dataTcId values
     * -1 to -5 replace dataMark with "N", "K", "E", "B" or "C", and any other dataTcId keeps the
     * caller's dataMark. dataTcId is still sent unchanged, so the negative values reach the
     * server as well.
     */
    public void saveQuestion(String title, String content, String subjectCode, int dataId, int dataTcId, String dataType, String dataMark, String imgUrls, String sectionCode, final DataCallBack<Object> callBack) {
        switch (dataTcId){
            case -1:
                dataMark = "N";
                break;
            case -2:
                dataMark = "K";
                break;
            case -3:
                dataMark = "E";
                break;
            case -4:
                dataMark = "B";
                break;
            case -5:
                dataMark = "C";
                break;
        }
        // sectionCode is sent under the literal key queryParam["sectionCode"], quotes included, so
        // sectionCode A1 gives queryParam["sectionCode"]=A1.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("dataType", dataType)
                .put("dataId", dataId)
                .put("dataTcId", dataTcId)
                .put("dataMark",dataMark)
                .put("content", content)
                .put("imgUrl", imgUrls)
                .put("title",title)
                .put("queryParam[" + "\"sectionCode\"" + "]", sectionCode)
                .encryptionParm()
                .build();
        model.saveQuestion(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void saveAnswer(int topicId, int quesId, int tagUid, String tagType, String content, String imgUrl, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // All six values are sent as given, with no view of which may be empty.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("topicId", topicId)
                .put("quesId", quesId)
                .put("tagUid", tagUid)
                .put("tagType", tagType)
                .put("content", content)
                .put("imgUrl", imgUrl)
                .encryptionParm()
                .build();
        model.saveAnswer(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void submitAnswer(int paperLogId, int stId, String myAnswer, int restTime, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // restTime is sent with each answer; myAnswer is not checked.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .put("myAnswer", myAnswer)
                .put("restTime", restTime)
                .encryptionParm()
                .build();
        model.submitAnswer(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * isEnd is a string sent as given.
     */
    public void submitExam(int paperLogId, String isEnd, int restTime, DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // RetrofitDataFunc yields the Integer that is the only result.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("isEnd", isEnd)
                .put("restTime", restTime)
                .encryptionParm()
                .build();
        model.submitExam(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void submitOtherAnswer(int paperLogId, int stId, String myAnswer, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same as submitAnswer but without restTime.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .put("myAnswer", myAnswer)
                .encryptionParm()
                .build();
        model.submitOtherAnswer(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void submitSubjectiveAnswer(int paperLogId, int stId, String myOtherAnswer, String uploadImg, int userTime, String analysis, String explainImg, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Parameter names differ from their keys: myOtherAnswer goes as subjectiveAnswer,
        // uploadImg as subjectiveAnswerImg, userTime as restTime, analysis as introduction and
        // explainImg as introductionImg.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .put("subjectiveAnswer", myOtherAnswer)
                .put("subjectiveAnswerImg", uploadImg)
                .put("restTime", userTime)
                .put("introduction", analysis)
                .put("introductionImg", explainImg)
                .encryptionParm()
                .build();
        model.submitSubjectiveAnswer(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadScantron(int paperLogId, DataCallBack<PaperScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // paperLogId is passed straight to the model, without a map.
        model.loadScantron(paperLogId)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadExamResult(int paperLogId, DataCallBack<ExamResultInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same direct paperLogId call as loadScantron, mapped to ExamResultInfo.
        model.loadExamResult(paperLogId)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadQuestionScantron(int paperLogId, DataCallBack<QuestionScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // paperLogId is sent under the generic key id, not paperLogId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("id", paperLogId)
                .encryptionParm().build();
        model.loadQuestionScantron(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void clearError(int paperLogId, int stId, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same paperLogId and stId pair as flagShiti.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperLogId", paperLogId)
                .put("stId", stId)
                .encryptionParm().build();
        model.clearError(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void clearAllError(final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The subject comes from getSubjectCode() at call time.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.clearAllError(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadErrBook(int num, final DataCallBack<QuestionScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // num is sent beside the current subject code.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("num", num)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadErrBook(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void startHighlyError(String code,int num, DataCallBack<QuestionScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Like loadErrBook, but the caller supplies the subject code.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("num", num)
                .put("subjectCode", code)
                .encryptionParm().build();
        model.startHighlyError(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPaperDataList(String type, int page, int limit, String ordseg, String year, String code, DataCallBack<ArrayList<ExamPaperInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // subjectCode is always Constant.SUBJECT_CHILD_CODE, and the caller's code goes under
        // paperShitiType. page and limit go under pageInfo.*, and RetrofitPageFunc maps the paged
        // reply.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CHILD_CODE)
                .put("paperType", type)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", limit)
                .put("ordseg", ordseg)
                .put("paperYear", year)
                .put("paperShitiType",code)
                .encryptionParm().build();
        model.loadPaperDataList(Constant.BASE_API_URL() + "course/paper/dataList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPaperDataInfo(String code, final DataCallBack<ArrayList<ExamPaperDataInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code is sent under pks.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", code)
                .encryptionParm().build();
        model.loadPaperDataInfo(Constant.BASE_API_URL() + "course/paper/loadDatiInfo.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadHighlyExamList(String subjectCode, final DataCallBack<HighKnowledgeTreeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // subjectCode is the only key; the reply becomes HighKnowledgeTreeInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.loadHighlyExamList(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadSectionVideo(String sectionCode, final DataCallBack<ArrayList<VideoDetailInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // sectionCode goes under code. RetrofitPageFunc is used even though no paging keys are
        // sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("code", sectionCode)
                .encryptionParm().build();
        model.loadSectionVideo(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadSectionByPK(String id, final DataCallBack<LoadByPKInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The string id goes under pk.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pk", id)
                .encryptionParm().build();
        model.loadSectionByPK(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void noteGroupBySubject(String  contentType, String dataType, final DataCallBack<ArrayList<SubjectGroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Both values are sent as given; the reply is a list of SubjectGroupInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("contentType", contentType)
                .put("dataType", dataType)
                .encryptionParm().build();
        model.noteGroupBySubject(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void questionGroupBySubject(String dataType,final DataCallBack<ArrayList<SubjectGroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Like noteGroupBySubject but with only dataType.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataType", dataType)
                .encryptionParm().build();
        model.questionGroupBySubject(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadKnowledgeTreeAndNum(String subjectCode, final DataCallBack<KnowledgeTreeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // subjectCode alone; the reply becomes KnowledgeTreeInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.loadKnowledgeTreeAndNum(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadKnowledgeTestLog(String id, DataCallBack<ExamKnowledgeResultInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The knowledge-test methods send the section as sectionCode, whatever the parameter is
        // called.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("sectionCode", id)
                .encryptionParm().build();
        model.loadKnowledgeTestLog(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeStartExamBefore(String id, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same key as knowledgeStartExam, with a Boolean result via RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("sectionCode", id)
                .encryptionParm().build();
        model.knowledgeStartExamBefore(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeStartExam(String id, DataCallBack<KnowledgeScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Same sectionCode map, with the reply mapped to KnowledgeScantronInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("sectionCode", id)
                .encryptionParm().build();
        model.knowledgeStartExam(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeSubmitAnswer(int testLogId, int stId, String myAnswer, int useTime, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // These knowledge calls use testLogId and useTime, not paperLogId and restTime.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("testLogId", testLogId)
                .put("stId", stId)
                .put("myAnswer", myAnswer)
                .put("useTime", useTime)
                .encryptionParm().build();
        model.knowledgeSubmitAnswer(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeCancelStFlag(int testLogId, int stId, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // knowledgeCancelStFlag and knowledgeFlagSt send the same pair and both return a Boolean.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("testLogId", testLogId)
                .put("stId", stId)
                .encryptionParm().build();
        model.knowledgeCancelStFlag(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeFlagSt(int testLogId, int stId, DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same pair as knowledgeCancelStFlag.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("testLogId", testLogId)
                .put("stId", stId)
                .encryptionParm().build();
        model.knowledgeFlagSt(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void knowledgeSubmitExam(String sectionCode, int testLogId, int totalUseTime, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // totalUseTime is sent under restTime.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("sectionCode", sectionCode)
                .put("testLogId", testLogId)
                .put("restTime", totalUseTime)
                .encryptionParm().build();
        model.knowledgeSubmitExam(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadResByVideoId(int tcId,int videoId, DataCallBack<VideoDownLoadInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tcId and videoId go to loadResByVideoId.do, and the reply becomes VideoDownLoadInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("videoId", videoId)
                .encryptionParm().build();
        model.loadResByVideoId(Constant.BASE_API_URL() + "course/videoCourse/loadResByVideoId.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Same request as loadResByVideoId, but with no view check and both observer flags false, so
     * it can run while no view is attached.
     */
    public void loadServiceResByVideoId(int tcId,int videoId, DataCallBack<VideoDownLoadInfo> callBack) {
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("videoId", videoId)
                .encryptionParm().build();
        model.loadResByVideoId(Constant.BASE_API_URL() + "course/videoCourse/loadResByVideoId.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,false));
    }

    public void loadResListByVideoId(ArrayList<Integer> ids, ArrayList<Integer> videoIds,
                                     DataCallBack<ArrayList<VideoDownLoadInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // ids and videoIds are read pairwise by index. videoIds must be at least as long as ids,
        // and a null element throws at intValue().
        ParamsUtil paramsUtil = new ParamsUtil();
        // For example, ids [7, 8] and videoIds [70, 80] give vcResQuerys[0].tcId=7,
        // vcResQuerys[0].videoId=70, vcResQuerys[1].tcId=8 and vcResQuerys[1].videoId=80.
        for (int i = 0; i < ids.size(); i++) {
            paramsUtil.put("vcResQuerys[" + i + "].tcId", ids.get(i).intValue())
                    .put("vcResQuerys[" + i + "].videoId", videoIds.get(i).intValue());
        }

        model.loadResListByVideoId(Constant.BASE_API_URL() + "course/videoCourse/loadResListByVideoId.do",paramsUtil.encryptionParm().build())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveSetMeal(String subjectCode,String termType, int tcId, int classType, DataCallBack<LiveSetMealInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // All four values go as given to loadZhiboComboOne.do.
        Map<String, String> parmsMap = new ParamsUtil().put("subjectCode", subjectCode)
                .put("termType", termType)
                .put("tcId", tcId)
                .put("classType",classType)
                .encryptionParm().build();
        model.loadLiveSetMeal(Constant.BASE_API_URL() + "course/course/loadZhiboComboOne.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /**
     * isCombination is always sent. tccIds is sent only when non-empty, and cId only when not 0.
     */
    public void buyLiveSetMeal(String isCombination, String tccIds, int cId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        ParamsUtil paramsUtil = new ParamsUtil().put("isCombination", isCombination);
        if(!TextUtils.isEmpty(tccIds)){
            paramsUtil.put("tccIds",tccIds);
        }
        if(cId!=0){
            paramsUtil.put("cId",cId);
        }
        // The String result comes through RetrofitDataFunc like the other buy methods.
        model.buyLiveSetMeal(paramsUtil.encryptionParm().build())
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void genExperienceOrder(int tccId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tccId alone; the reply is a String via RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tccId", tccId)
                .encryptionParm().build();
        model.genExperienceOrder(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadExperiencePracticeList(int tccId,DataCallBack<ArrayList<ExamPaperInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tccId is passed straight to the model with the path.
        model.loadExperiencePracticeList(Constant.BASE_API_URL() + "course/zhibo/loadExperiencePracticeList.do",tccId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void startSectionExam(String code, DataCallBack<QuestionScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code goes under sectionCode.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("sectionCode", code)
                .encryptionParm().build();
        model.startSectionExam(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void deleteShitiRecord(String id, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is sent under pks.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", id)
                .encryptionParm().build();
        model.deleteShitiRecord(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadShitiRecord(int page, String paperType, DataCallBack<ArrayList<RecordDetailInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Page size is fixed at 15, and the subject comes from getSubjectCode().
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .put("paperType", paperType)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadShitiRecord(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void clearAllTopicRecord(String paperType, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("paperType", paperType)
                .encryptionParm().build();
        // paperType is the only key.
        model.clearAllTopicRecord(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void groupBySubject(final DataCallBack<ArrayList<SubjectGroupInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters; the reply is a list of SubjectGroupInfo.
        model.groupBySubject()
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadShiTiCollect(String code,int page, final DataCallBack<ArrayList<SubjectDetailsInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Page size is fixed at 15, and the caller supplies the subject code.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .encryptionParm().build();
        model.loadShiTiCollect(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadMyQuestionList(String code, String type, final DataCallBack<ArrayList<MyQuestionInfo>> callBack) {
        // Short form that sends dataId 0 and dataTcId 0; the view check happens in the full form.
        loadMyQuestionList(code,type,0,0,callBack);
    }

    public void loadMyQuestionList(String code, String type, int pk, int dataTcId, final DataCallBack<ArrayList<MyQuestionInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // pk goes under dataId, and both ids are always sent, including 0.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataType", type)
                .put("subjectCode", code)
                .put("dataId", pk)
                .put("dataTcId", dataTcId)
                .encryptionParm().build();
        model.loadMyQuestionList(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void interactContentRemove(int id, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The single id is sent under pks.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", id)
                .encryptionParm().build();
        model.interactContentRemove(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadStuCourse(DataCallBack<ArrayList<StudyInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters; the reply is a list of StudyInfo.
        model.loadStuCourse()
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLearningPlan(int id, DataCallBack<StudyInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id goes under pk.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pk", id)
                .encryptionParm().build();
        model.loadLearningPlan(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadCoachingAgreement(int id, DataCallBack<CoachingAgreementInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id goes under pk, with the reply mapped to CoachingAgreementInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pk", id)
                .encryptionParm().build();
        model.loadCoachingAgreement(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getExamTime(String code, DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // code is passed straight to the model, and RetrofitDataFunc yields the Integer.
        model.getExamTime(Constant.BASE_API_URL() +"course/examInfo/loadBySubjectCode.do",code)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadHomeLive(String code, DataCallBack<ArrayList<LiveHomeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // code is passed straight to the model with the recentLiving path.
        model.loadHomeLive(Constant.BASE_API_URL() +"course/course/recentLiving.do",code)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getSubjectTKDds(String code, int type, DataCallBack<ArrayList<SubjectTKD>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // type is sent under trainType.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("trainType", type)
                .encryptionParm().build();

        model.getSubjectTKDds(Constant.BASE_API_URL() +"cms/subjectTKD/getSubjectTKDds.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /**
     * planId is added only when it is non-empty.
     */
    public void openCourseAppointSave(String subjectCode, String subjectName, int tcId, String tcName, String planId, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The four fixed keys always go; tcId is an int while planId is a String.
        ParamsUtil paramsUtil = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("subjectName", subjectName)
                .put("tcId", tcId)
                .put("tcName", tcName);
        if (!TextUtils.isEmpty(planId)) {
            paramsUtil.put("planId", planId);
        }

        model.openCourseAppointSave(paramsUtil.encryptionParm().build())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }



    public void loadLiveDetails(String code, DataCallBack<LiveDetailsInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // code is passed straight to the model with the loadZhiboDetail path.
        model.loadLiveDetails(Constant.BASE_API_URL() +"course/zhibo/loadZhiboDetail.do",code)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadLiveClass(int code, DataCallBack<ArrayList<ClassInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The int code is passed straight to the model with the loadClass path.
        model.loadLiveClass(Constant.BASE_API_URL() +"course/videoCourse/loadClass.do",code)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void buyLive(int code, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // buyLive sends its id as tccId, while buyVideo sends its id as tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tccId", code)
                .encryptionParm().build();

        model.buyLive(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadMobileDetailByTcId(int code, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code goes under tcId, and RetrofitDataFunc yields a String.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", code)
                .encryptionParm().build();
        model.loadMobileDetailByTcId(Constant.BASE_API_URL() +"course/course/loadMobileDetailByTcId.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadTeacherResult(String pk, final DataCallBack<ArrayList<TeacherInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // pk is passed as one string to base/teacher/loadByIds.do.
        model.loadTeacherResult(Constant.BASE_API_URL() +"base/teacher/loadByIds.do",pk)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoTeachers(int tcId, final DataCallBack<ArrayList<TeacherDetailsInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tcId alone; the reply is a list of TeacherDetailsInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();
        model.loadVideoTeachers(Constant.BASE_API_URL() +"course/course/loadTeachersByTcId.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveTeacher(String teacherId, int tcId, final DataCallBack<ArrayList<LiveInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // teacherId is sent under classTeacherId, while loadVideoTeacher uses teacherId.
        Map<String, String> parmsMap = new ParamsUtil().put("classTeacherId", teacherId)
                .put("tcId", tcId)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadLiveTeacher(Constant.BASE_API_URL() +"course/zhibo/loadByTeacher.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoTeacher(String teacherId, int tcId, final DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // The subject comes from getSubjectCode(), not from the caller.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("teacherId", teacherId)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadVideoTeacher(Constant.BASE_API_URL() +"course/videoCourse/loadByTeacher.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPracticeList(String id, final DataCallBack<ArrayList<ExamPaperInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // The string id is passed straight to the model.
        model.loadPracticeList(Constant.BASE_API_URL() +"course/zhibo/loadPracticeList.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPlayBack(int code, DataCallBack<PlayBackInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // code goes under planId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("planId", code)
                .encryptionParm().build();
        model.loadPlayBack(Constant.BASE_API_URL() +"course/zhibo/loadZhiboPlaybackAndScreencap.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveTorlevoList(int code, DataCallBack<PlayBackInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The int code is passed straight to the model.
        model.loadLiveTorlevoList(Constant.BASE_API_URL() +"course/zhibo/loadExperienceClick.do",code)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoTree(final int tcId, final DataCallBack<ArrayList<VideoCatalogInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // tcId is passed straight to the model with the loadTree path.
        model.loadVideoTree(Constant.BASE_API_URL() +"course/videoCourse/loadTree.do",tcId)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void buyVideo(int code, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code goes under tcId, unlike buyLive's tccId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", code)
                .encryptionParm().build();

        model.buyVideo(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoCourseDetails(int code, DataCallBack<VideoCourseDetailsInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code is passed straight to course/course/loadByPK.do.
        model.loadVideoCourseDetails(Constant.BASE_API_URL() +"course/course/loadByPK.do",code)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadJinQiLive(String subjectCode, DataCallBack<ArrayList<JinQiLiveInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The caller supplies the subject code.
        Map<String, String> parmsMap = new ParamsUtil().put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.loadJinQiLive(Constant.BASE_API_URL() +"app/live/recent.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveBackMore(int page, DataCallBack<ArrayList<LiveHomeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadLiveBackMore and loadVipLiveBackMore send the same paging map and differ only in the
        // path.
        Map<String, String> parmsMap = new ParamsUtil().put("subjectCode", getSubjectCode())
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .encryptionParm().build();
        model.loadLiveBackMore(Constant.BASE_API_URL() +"course/course/gkRePlayPage2.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVipLiveBackMore(int page, DataCallBack<ArrayList<LiveHomeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same map as loadLiveBackMore, sent to liveRePlayPage.do.
        Map<String, String> parmsMap = new ParamsUtil().put("subjectCode", getSubjectCode())
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .encryptionParm().build();
        model.loadVipLiveBackMore(Constant.BASE_API_URL() +"course/course/liveRePlayPage.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadKechengLive(String subjectCode, String recent,String completed,  int page,String trainType,String teacherId,
                                DataCallBack<ArrayList<LiveInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // recent and completed go under literal keys with quotes, such as queryParam["recent"].
        // ordseg is fixed to sort by train_type and then create_time, both descending, and the
        // page size is 15.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("queryParam["+"\"recent\"" + "]", recent)
                .put("queryParam["+"\"completed\"" + "]", completed)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .put("trainType", trainType)
                .put("teacherId", teacherId)
                .put("ordseg", "train_type.desc,create_time.desc")
                .encryptionParm().build();

        model.loadKechengLive(Constant.BASE_API_URL() +"course/zhibo/jiaoziAppZbList.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadKechengVideo(String subjectCode, int page, String ordseg,String trainType,boolean isFree, DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // isFree becomes "Y" or "N" under queryParam["isFree"], and the caller chooses ordseg
        // here.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .put("ordseg", ordseg)
                .put("trainType", trainType)
                .put("queryParam["+"\"isFree\"" + "]", isFree ? "Y" : "N")
                .encryptionParm().build();

        model.loadKechengVideo(Constant.BASE_API_URL() +"course/course/dataList.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void findallAccuracy(final DataCallBack<AssessmentInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // A logged-out user gets onError("", "") without a request. subjectCode is always
        // SUBJECT_CHILD_CODE.
        if (!isLogin()) {
            callBack.onError("", "");
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode",Constant.SUBJECT_CHILD_CODE)
                .encryptionParm().build();
        model.findallAccuracy(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadTagVideo(String tag, String code, final DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tag and code are both sent as given.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("tag", tag)
                .encryptionParm().build();
        model.loadTagVideo(Constant.BASE_API_URL() +"app/course/courseTagList.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void questionDelete(long id, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is a long passed straight to the model.
        model.questionDelete(id)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoCollect(int page, final DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadVideoCollect and loadLiveCollect differ only in the fixed dataType, "Video" or
        // "Zhibo", and the result type.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pageInfo.page", page)
                .put("dataType", "Video")
                .put("pageInfo.limit", 15)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadVideoCollect(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveCollect(int page, final DataCallBack<ArrayList<LiveInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same paging map as loadVideoCollect with dataType "Zhibo".
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pageInfo.page", page)
                .put("dataType",  "Zhibo")
                .put("pageInfo.limit", 15)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadLiveCollect(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadBookList(boolean isStudent, DataCallBack<ArrayList<BookInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // isStudent is sent as "Y" or "N" beside getSubjectCode().
        model.loadBookList(getSubjectCode(),isStudent?"Y":"N")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBookContent(int id, final DataCallBack<BookContentModelInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id goes under pk.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pk", id).encryptionParm().build();
        model.loadBookContent(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBookChapter(int id, final DataCallBack<ArrayList<Integer>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id goes under tcId, and the reply is a list of Integer.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", id).encryptionParm().build();
        model.loadBookChapter(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBookDetail(int id, final DataCallBack<BookDetailsInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id is passed straight to the model with the ebook loadByPK path.
        model.loadBookDetail(Constant.BASE_API_URL() +"course/ebook/loadByPK.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBookCatalog(int id, DataCallBack<ArrayList<BookCatalogInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is passed straight to the model with the ebook loadTree path.
        model.loadBookCatalog(Constant.BASE_API_URL() +"course/ebook/loadTree.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBookmarkList(final int id, int code, final DataCallBack<ArrayList<BookmarkListInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id is sent as ebookId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("ebookId", id)
                .encryptionParm().build();
        model.loadBookmarkList(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void stuBookmarkAdd(int id, int code, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id goes as ebookId and code as chapterId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("ebookId", id)
                .put("chapterId", code)
                .encryptionParm().build();
        model.stuBookmarkAdd(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void stuBookmarkRemove(String pks, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // pks is sent as one string.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("pks", pks)
                .encryptionParm().build();
        model.stuBookmarkRemove(parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Only login gates this, and it reports nothing back.
     */
    public void saveStudyPlan(String dataType, int dataId, int currChildId) {
        if (!isLogin()) {
            return;
        }
        // The three values are sent as given.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataType", dataType)
                .put("dataId", dataId)
                .put("currChildId", currChildId)
                .encryptionParm().build();
        model.saveStudyPlan(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void getTermTagInfo(String code, final DataCallBack<TermTagInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code is passed straight to the termInfo path.
        model.getTermTagInfo(Constant.BASE_API_URL() +"course/pmpTerm/termInfo.do",code)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getTermProcessInfo(String code1, String code2, final DataCallBack<TermProcessInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code1 and code2 are passed to the model in that order.
        model.getTermProcessInfo(Constant.BASE_API_URL() +"course/pmpTerm/processInfo.do",code1,code2)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getPmpZhiBoId(String code, final DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only one fixed code proceeds. Any other value returns with no callback at all, so the
        // caller gets neither success nor error, and a null code throws.
        if (!code.equals("10031006")) {
            return;
        }
        model.getPmpZhiBoId(Constant.BASE_API_URL() +"course/pmpTerm/pmpZhiBoId.do")
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }



    public void loadMyLives(boolean isStudent, DataCallBack<ArrayList<LiveInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // isStudent becomes "Y" or "N" beside getSubjectCode().
        model.loadMyLives(getSubjectCode(),isStudent?"Y":"N")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadMyVideos(boolean isStudent, DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same shape as loadMyLives, returning videos.
        model.loadMyVideos(getSubjectCode(),isStudent?"Y":"N")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadMyHuoDong(DataCallBack<ArrayList<HuoDongInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // No parameters besides the path.
        model.loadMyHuoDong(Constant.BASE_API_URL() +"course/act/loadMyAct.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadHuoDongDetail(int id, DataCallBack<HuoDongDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is passed straight to the model.
        model.loadHuoDongDetail(Constant.BASE_API_URL() +"course/act/loadByPK.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadHuoDongList(String tag, DataCallBack<ArrayList<HuoDongInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // The subject comes from getSubjectCode(), and tag from the caller.
        model.loadHuoDongList(Constant.BASE_API_URL() +"course/act/loadListByTag.do",getSubjectCode(),tag)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadHuoDongOrder(int id, String name, String phone, String gongsi, String zhiwei, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id goes as actId, gongsi as companyName and zhiwei as companyPosition.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("actId", id)
                .put("name", name)
                .put("phone", phone)
                .put("companyName", gongsi)
                .put("companyPosition", zhiwei)
                .encryptionParm().build();

        model.loadHuoDongOrder(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadWenZhangList(int zxTagId,int page, String tag, String lanmuId, DataCallBack<ArrayList<WenZhangInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Fixes the limit at 15 and delegates; the view is checked here and again in the full
        // form.
        loadWenZhangList(zxTagId,page,15, tag, lanmuId, callBack);
    }

    public void loadWenZhangList(int zxTagId, int page,int limit, String tag, String lanmuId, DataCallBack<ArrayList<WenZhangInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Page size comes from limit, and the subject from getSubjectCode().
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tag", tag)
                .put("lanmuId", lanmuId)
                .put("zxTagId", zxTagId)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", limit)
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();

        model.loadWenZhangList(Constant.BASE_API_URL() +"app/article/lanmuArticleList.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadWenZhangDetail(int id, DataCallBack<WenZhangInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is passed straight to the model.
        model.loadWenZhangDetail(Constant.BASE_API_URL() +"cms/article/loadArticleDetail.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadMiniList(DataCallBack<ArrayList<WxMiniInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the current subject code is sent.
        model.loadMiniList(Constant.BASE_API_URL() +"course/wxappInfo/loadRKWxappList.do",getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadWxShare(int id, final DataCallBack<WxShareInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Passes getSubjectCode() and id to the model in that order.
        model.loadWxShare(Constant.BASE_API_URL() +"course/wxappInfo/loadAdinfo.do",getSubjectCode(),id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadTabs(final DataCallBack<ArrayList<TabInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Only the current subject code is sent.
        model.loadTabs(Constant.BASE_API_URL() +"cms/article/loadLanMuByCode.do",getSubjectCode())
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadTreeByParentId(int id,final DataCallBack<ArrayList<ExamSubjectInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadTreeByParentId and loadByParentId send the same series "Def" and parentId, and
        // differ only in the path.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("series", "Def")
                .put("parentId", id)
                .encryptionParm().build();
        model.loadTreeByParentId(Constant.BASE_API_URL() +"course/subjectFront/loadTreeByParentId.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadByParentId(int areaId,final DataCallBack<ArrayList<ExamSubjectInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Same map as loadTreeByParentId, with areaId as parentId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("series", "Def")
                .put("parentId", areaId)
                .encryptionParm().build();
        model.loadByParentId(Constant.BASE_API_URL() +"course/subjectFront/loadByParentId.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLunwenDataList(int page, DataCallBack<ArrayList<PresentSituationDetailsInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Sends a page number but no pageInfo.limit, unlike most paged loaders here.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", getSubjectCode())
                .put("pageInfo.page", page)
                .encryptionParm().build();
        model.loadLunwenDataList(Constant.BASE_API_URL() +"course/lunwen/dataList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLunwenDetails(int id, DataCallBack<PresentSituationDetailsInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is passed straight to the model.
        model.loadLunwenDetails(id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadVipInfo(final DataCallBack<VipInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters; the reply becomes VipInfo.
        model.loadVipInfo()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void isVip(DataCallBack<Boolean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // A logged-out user gets onSuccess(false) locally, so callers cannot tell it apart from a
        // server false.
        if (!isLogin()) {
            callBack.onSuccess(false);
            return;
        }
        model.isVip()
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVipMember(DataCallBack<ArrayList<VipOrderInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the path is passed.
        model.loadVipMember(Constant.BASE_API_URL() +"course/course/loadMemberCardInfo.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPositionList(DataCallBack<ArrayList<PositionInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the path is passed.
        model.loadPositionList(Constant.BASE_API_URL() +"cms/zxtag/loadAll.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadNoHomeVideos(String subjectCode,boolean isAll, DataCallBack<ArrayList<VideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // isAll becomes "Y" or "N".
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("isAll", isAll ? "Y" : "N")
                .encryptionParm().build();
        model.loadNoHomeVideos(Constant.BASE_API_URL() + "course/courseTag/softTestCourseList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadZiXuns(final DataCallBack<ArrayList<ZiXunInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is fixed at 2685 and addComment at "false".
        Map<String, String> parmsMap = new ParamsUtil()
                .put("id", 2685)
                .put("addComment", "false")
                .encryptionParm().build();
        // RetrofitDataFunc yields a JSON string, and the inner callback parses it with GsonUtils
        // into a list of ZiXunInfo before calling the caller. Errors pass through unchanged.
        model.loadZiXuns(Constant.BASE_API_URL() + "cms/tmpl/loadById.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        // The inner callback does no view check of its own, so it relies on the
                        // guard at the top of the method.
                        callBack.onSuccess(GsonUtils.getInstance().fromJsonToList(jsonStr, ZiXunInfo.class));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        callBack.onError(code, msg);
                    }
                }));
    }


    public void loadZiliaos(int page, String type, DataCallBack<ArrayList<ZiLiaoInfo>> callBack) {
        // Uses getSubjectCode() and a page size of 15. The view check happens only in the full
        // form.
        loadZiliaos(getSubjectCode(),page,15,type,callBack);
    }

    public void loadZiliaos(String code, int page, int limit, String type, DataCallBack<ArrayList<ZiLiaoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // type is sent under tag.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", limit)
                .put("tag", type)
                .encryptionParm().build();
        model.loadZiliaos(Constant.BASE_API_URL() + "home/jiaoZiApp/LoadstudyMaterialList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * Has no view check and no callback; id goes to addDownloadNum.do, and the reply goes to a
     * null callback.
     */
    public void saveZiliao(int id) {
        Map<String, String> parmsMap = new ParamsUtil()
                .put("id", id)
                .encryptionParm().build();
        model.saveZiliao(Constant.BASE_API_URL() + "home/jiaoZiApp/addDownloadNum.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void getVipOrder(int id, int operationType, final DataCallBack<OrderMainInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id is sent under tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", id)
                .encryptionParm()
                .build();

        model.getVipOrder(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLearningPackDetail(String code, int id, final DataCallBack<XueXiBaoList> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code and id go as subjectCode and tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("tcId", id)
                .encryptionParm().build();
        model.loadLearningPackDetail(Constant.BASE_API_URL() + "app/course/pkgDetail.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadPkgMobileDetail(String code, int id, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Same map as loadLearningPackDetail, with a String result via RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("tcId", id)
                .encryptionParm().build();
        model.loadPkgMobileDetail(Constant.BASE_API_URL() + "course/pkg/loadMobileCourseDetail.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 学习包购买 */
    public void buyLearningPackage(int tcId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // tcId alone; a String comes back through RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .encryptionParm().build();

        model.buyLearningPackage(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLearningPackList(int page, DataCallBack<ArrayList<LearnPackInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // Page size is fixed at 15, and the subject comes from getSubjectCode().
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", getSubjectCode())
                .put("pageInfo.page", page)
                .put("pageInfo.limit", 15)
                .encryptionParm().build();
        model.loadLearningPackList(Constant.BASE_API_URL() + "course/pkg/dataList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitPageFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void wenZhangLike(int id, final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is sent as dataId, with a String result.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataId", id)
                .encryptionParm().build();
        model.wenZhangLike(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void shareH5(int id, String type, final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }

        // id and type are sent as given to shareH5Page.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("id", id)
                .put("type", type)
                .encryptionParm().build();
        model.shareH5(Constant.BASE_API_URL() + "course/course/shareH5Page.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadShouYes(String type, final DataCallBack<ShouYeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // type is sent beside the current subject code.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", getSubjectCode())
                .put("type", type)
                .encryptionParm().build();

        model.loadShouYes(Constant.BASE_API_URL() + "home/jiaoZiApp/loadHomeData.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadWenZhangCollect(DataCallBack<ArrayList<WenZhangInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the current subject code is sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", getSubjectCode())
                .encryptionParm().build();
        model.loadWenZhangCollect(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveCombDetails(int id, DataCallBack<LiveCombInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is sent under accessIdOrPK.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("accessIdOrPK", id)
                .encryptionParm().build();
        model.loadLiveCombDetails(Constant.BASE_API_URL() + "course/zhibo/appLoadLiveComboDetail.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadLiveCombPractices(int id, DataCallBack<ArrayList<LiveCombPracticeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id goes under tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", id)
                .encryptionParm().build();
        model.loadLiveCombPractices(Constant.BASE_API_URL() +"course/zhibo/apploadPracticeGroupByTcid.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loadLiveCombCatalogs(int id, DataCallBack<ArrayList<LiveCombCatalogInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id goes under tcId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", id)
                .encryptionParm().build();
        model.loadLiveCombCatalogs(Constant.BASE_API_URL() + "course/zhibo/loadComboDataList.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 公开课直播 */
    public void loadLiveOpenDetails(int id, DataCallBack<LiveDetailsInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is passed straight to the model.
        model.loadLiveOpenDetails(Constant.BASE_API_URL() + "course/zhibo/newOpenLessDetail.do",id)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadBanner(int id,String code,boolean isTransparent,boolean isShowLoading, DataCallBack<ArrayList<BannerInfo>> callBack) {
        // When isShowLoading is false the view check is skipped, so a load without the loading
        // flag can run with no view attached. The two booleans are passed to MyObserver as its
        // flags.
        if (isShowLoading&&!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("seatId", id)
                .put("addComment", "false")
                .encryptionParm().build();
        model.loadBanner(Constant.BASE_API_URL() + "app/info/circularTmplForSubeject.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,isTransparent,isShowLoading));
    }
    public void loadBanner(int id,String code, DataCallBack<ArrayList<BannerInfo>> callBack) {
        // Short form with both observer flags true, which also keeps the view check.
        loadBanner(id,code,true,true,callBack);
    }

    public void loadRecommendInfos(int id,String code, DataCallBack<ArrayList<RecommendInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same endpoint and map as loadBanner, but with a plain MyObserver and a list of
        // RecommendInfo.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("seatId", id)
                .put("addComment", "false")
                .encryptionParm().build();
        model.loadRecommendInfos(Constant.BASE_API_URL() +"app/info/circularTmplForSubeject.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /** 埋点统计 */
    public void maiDianTongJi(String mdId, String subjectCode, String type, String title, String linkUrl) {
        // envId joins subjectCode, type and title with "_". An empty type becomes "non" and an
        // empty title falls back to linkUrl. Example: subjectCode "Open", type "", title "",
        // linkUrl "def" gives "Open_non_def". The result is not reported, because the observer
        // has no callback.
        if (!isViewAttached()) {
            return;
        }
        String envId = subjectCode + "_" + (TextUtils.isEmpty(type) ? "non" : type) + "_" + (TextUtils.isEmpty(title) ? linkUrl : title);
        Map<String, String> parmsMap = new ParamsUtil()
                .put("mdId", mdId)
                .put("envId", envId)
                .encryptionParm().build();
        // mdId is sent as given beside the derived envId.
        model.maiDianTongJi(Constant.BASE_API_URL() + "statdata/maidianAccessLog/saveAccessLog.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void loadVideoTag(String code, final DataCallBack<ArrayList<HomeTagInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only subjectCode is sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .encryptionParm().build();
        model.loadVideoTag(Constant.BASE_API_URL() +"app/course/courseTag.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * packageName is passed to the model separately. In the map, token is sent as umAKeyTk and
     * verifyId as umVerifyId.
     */
    public void loadVerifyLogin(String packageName,String token ,String verifyId, String remark, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("umAKeyTk", token)
                .put("umVerifyId", verifyId)
                .put("remark", remark)
                .encryptionParm().build();
        model.loadVerifyLogin(packageName,parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * packageName is passed to the model separately.
     */
    public void loadVerifyError(String packageName,String code ,String msg, String traceId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code, msg and traceId are sent as given.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("code", code)
                .put("msg", msg)
                .put("traceId", traceId)
                .encryptionParm().build();
        model.loadVerifyError(packageName,parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadShopBookList(int page,int limit, DataCallBack<BasePage<ShopBookInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Uses Constant.SUBJECT_CODE rather than getSubjectCode(), and BASE_EDUCITY_URL() as the
        // base.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("pageInfo.page", page)
                .put("pageInfo.limit", limit)
                .encryptionParm().build();
        model.loadShopBookList(Constant.BASE_EDUCITY_URL()+"book/app/list.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadShopBookDetail(int id, DataCallBack<ShopBookDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id is sent as bookId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("bookId", id)
                .encryptionParm().build();
        model.loadShopBookDetail(Constant.BASE_EDUCITY_URL()+"book/app/detail.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void shopCartSave(int id, int num,DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // shopCartSave and shopCartAdd send the same bookId and num map and differ only in the
        // path.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("bookId", id)
                .put("num", num)
                .encryptionParm().build();
        model.shopCartSave(Constant.BASE_EDUCITY_URL()+"book/app/shopcart/save.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void shopCartAdd(int id, int num,DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same map as shopCartSave, sent to add.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("bookId", id)
                .put("num", num)
                .encryptionParm().build();
        model.shopCartAdd(Constant.BASE_EDUCITY_URL()+"book/app/shopcart/add.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void shopCartClear(DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the path is passed.
        model.shopCartClear(Constant.BASE_EDUCITY_URL()+"book/app/shopcart/clear.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    public void shopCartList(DataCallBack<ArrayList<ShopBookInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the path is passed; the reply is a list of ShopBookInfo.
        model.shopCartList(Constant.BASE_EDUCITY_URL()+"book/app/shopcart/list.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void buyShopBook(String bookInfo, String id, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // bookInfo is sent as one string.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("bookInfo", bookInfo)
                .encryptionParm().build();
        model.buyShopBook(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadAllCity(DataCallBack<ArrayList<AddrInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only the path is passed.
        model.loadAllCity(Constant.BASE_API_URL() +"base/area/loadAll.do")
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadCodeCity(String code, DataCallBack<ArrayList<AddrInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // parentCode is sent unchanged, with no "0" default, unlike loadByParentCode.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("parentCode", code)
                .encryptionParm().build();
        model.loadCodeCity(Constant.BASE_API_URL() +"base/area/loadByParentCode.doo",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadNewLive(final DataCallBack<LiveNewInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // subjectCode is always SUBJECT_CHILD_CODE.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode",Constant.SUBJECT_CHILD_CODE)
                .encryptionParm().build();
        model.loadNewLive(Constant.BASE_API_URL()+"app/course/recentLiveCourse.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    public void loadNoteList(String code, String type, DataCallBack<ArrayList<MyNoteInfo>> callBack) {
        // Short form that sends dataId 0 and dataChild "0"; the view check happens in the full
        // form.
        loadNoteList(code,type,0,"0",callBack);
    }
    public void loadNoteList(String code, String type, int tcId, String extra, DataCallBack<ArrayList<MyNoteInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // code is sent under the literal key queryParam["QsubjectCode"], and extra goes under
        // dataChild.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("queryParam[" + "\"QsubjectCode\"" + "]", code)
                .put("dataType", type)
                .put("dataId", tcId)
                .put("dataChild", extra)
                .encryptionParm().build();
        model.loadNoteList(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void changeNote(int id, String content, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // id and content are sent as given.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("id", id)
                .put("content", content)
                .encryptionParm().build();
        model.changeNote(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void uploadDownLoad(Map<String, String> parmsMap, DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The caller's entries go through put(Map), and then the same encryptionParm and build
        // steps as every other request.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put(parmsMap)
                .encryptionParm().build();
        model.uploadDownLoad(parmsMap1)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }


    /**
     * Calls isLogin() and discards the result; no request is made.
     */
    public void saveUmPush() {
        isLogin();
    }


    public void loadWxTeacher(final boolean flag, final DataCallBack<WxGroupInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // A logged-out user gets onSuccess(null) rather than an error.
        if (!isLogin()) {
            callBack.onSuccess(null);
            return;
        }
        // A stored time is read under the current user's id followed by "wx", defaulting to 0L,
        // and this method never writes that key. getUser() must not be null, and the stored value
        // must be a long for the cast.
        long time = (long) PreferenceUtils.getInstance().get(StorageUserHelper.getInstance().getUser().getId()+"wx", 0L);
        // 一周内不重复请求
        if (System.currentTimeMillis()-time<7*24*60*60*1000) {
            // The window is 7*24*60*60*1000 = 604800000 ms, which fits in an int. With the default
            // 0 the gap is the whole epoch time, so the request goes out. Inside the window the
            // caller gets onSuccess(null), the same as a logged-out user.
            callBack.onSuccess(null);
            return;
        }

        // flag is passed straight to the model.
        model.loadWxTeacher(flag)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void hasAddTeacherWx(final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // No parameters besides the callback.
        model.hasAddTeacherWx()
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadStuWatchPoint(int type, int tcid, int planId, int vId, final DataCallBack<Integer> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // type selects the string sent: 1 and 10 give Click, 2 gives VideoSection, 3 Video, 4 and
        // 8 Playback, 5 and 9 Live, 6 OpenPlayback and 7 OpenLive. Any other type sends an empty
        // type, so type 8, for example, sends "Playback".
        String str = "";
        switch (type) {
            case 1:
            case 10:
                str="Click";
                break;
            case 2:
                str = "VideoSection";
                break;
            case 3:
                str = "Video";
                break;
            case 4:
            case 8:
                str = "Playback";
                break;
            case 5:
            case 9:
                str = "Live";
                break;
            case 6:
                str = "OpenPlayback";
                break;
            case 7:
                str = "OpenLive";
                break;
        }
        // planId and videoId are always sent, including 0.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("type", str)
                .put("tcId", tcid)
                .put("planId", planId)
                .put("videoId", vId)
                .encryptionParm().build();
        model.loadStuWatchPoint(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /**热门直播*/
    public void recommendWenZhangLive(String subjectCode, DataCallBack<ArrayList<LiveNewInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only subjectCode is sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.recommendWenZhangLive(Constant.BASE_API_URL() + "app/course/latestLiveCourse.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }
    /**热门视频*/
    public void recommendWenZhangVideo(String subjectCode, DataCallBack<ArrayList<VideoNewInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only subjectCode is sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .encryptionParm().build();
        model.recommendWenZhangVideo(Constant.BASE_API_URL() + "app/course/freeVideoCourse.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadTuanGouInfo(int subType, int tcId,int tccId, DataCallBack<TuanGouActDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // subType is sent under trainType.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("trainType", subType)
                .put("tcId", tcId)
                .put("tccId", tccId)
                .encryptionParm().build();
        model.loadTuanGouInfo(Constant.BASE_API_URL() + "app/course/tuangou.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void buyTuanGou(int subType, int tcId,int tccId,int actId,int actLogId, DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same keys as loadTuanGouInfo, plus actId and actLogId; a String comes back via
        // RetrofitDataFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("trainType", subType)
                .put("tcId", tcId)
                .put("tccId", tccId)
                .put("actId", actId)
                .put("actLogId", actLogId)
                .encryptionParm().build();
        model.buyTuanGou(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadLiveList(String subjectCode, int order, int page, int limit, DataCallBack<BasePage<LiveNewInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Paging here uses pageNum and pageSize with sort, not pageInfo.*, and the reply is a
        // BasePage via RetrofitFunc rather than a list via RetrofitPageFunc.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("sort", order)
                .put("pageNum", page)
                .put("pageSize", limit)
                .encryptionParm().build();
        model.loadLiveList(Constant.BASE_API_URL() + "app/course/live.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadXueXiList(String code, int order, int page, int limit, DataCallBack<BasePage<XueXiBaoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same paging keys as loadLiveList.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("sort", order)
                .put("pageNum", page)
                .put("pageSize", limit)
                .encryptionParm().build();
        model.loadXueXiList(Constant.BASE_API_URL() + "app/course/pkg.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadFreeVideoList(String code, int order, int page, int limit, DataCallBack<BasePage<VideoNewInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // loadFreeVideoList and loadVideoList share model.loadVideoList and differ only in the
        // path.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("sort", order)
                .put("pageNum", page)
                .put("pageSize", limit)
                .encryptionParm().build();
        model.loadVideoList(Constant.BASE_API_URL() + "app/course/freeVideo.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadVideoList(String code, int order, int page, int limit, DataCallBack<BasePage<VideoNewInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same map as loadFreeVideoList, sent to video.do.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", code)
                .put("sort", order)
                .put("pageNum", page)
                .put("pageSize", limit)
                .encryptionParm().build();
        model.loadVideoList(Constant.BASE_API_URL() + "app/course/video.do",parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    /**
     * This is fire-and-forget, with no view or login check and no callback.
     */
    public void liveFlowWater(int tcId, int tccId, int coursePlanId, String videoType, String startTime, String endTime, int watchPoint) {
        // All seven values are sent as given; startTime and endTime are strings.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("tccId", tccId)
                .put("coursePlanId", coursePlanId)
                .put("videoType", videoType)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("watchPoint", watchPoint)
                .encryptionParm().build();
        model.liveFlowWater(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void offlineLiveFlowWater(List<LiveFlowWaterInfo> list, final DataCallBack<Object> callBack) {
        // A null or empty list returns with no request and no callback.
        if (list==null||list.size()==0) {
            return;
        }
        // The whole list is serialised to one JSON array string under logs. For example, two
        // records become a single logs value holding a two-element array.
        String json = GsonUtils.getInstance().toJson(list);
        Map<String, String> parmsMap = new ParamsUtil()
                .put("logs", json)
                .encryptionParm().build();
        // There is no view check, and both observer flags are false.
        model.offlineLiveFlowWater(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,false));

    }

    /**
     * This is fire-and-forget, with no view or login check.
     */
    public void videoFlowWater(int tcId, int videoId, String videoType, String startTime, String endTime, int watchPoint) {
        Map<String, String> parmsMap = new ParamsUtil()
                .put("tcId", tcId)
                .put("videoId", videoId)
                .put("videoType", videoType)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("watchPoint", watchPoint)
                .encryptionParm().build();
        model.videoFlowWater(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(null));
    }

    public void offlineVideoFlowWater(List<VideoFlowWaterInfo> list, final DataCallBack<Object> callBack) {
        // Same rule as offlineLiveFlowWater: a null or empty list sends nothing.
        if (list==null||list.size()==0) {
            return;
        }
        String json = GsonUtils.getInstance().toJson(list);
        Map<String, String> parmsMap = new ParamsUtil()
                .put("logs", json)
                .encryptionParm().build();
        // Both observer flags are false and there is no view check.
        model.offlineVideoFlowWater(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,false));

    }
    public void offlineLogRefresh(List<LogRefreshInfo> list, final DataCallBack<Object> callBack) {
        // A null or empty list sends nothing.
        if (list==null||list.size()==0) {
            return;
        }
        String json = GsonUtils.getInstance().toJson(list);
        Map<String, String> parmsMap = new ParamsUtil()
                .put("logs", json)
                .encryptionParm().build();
        // Both observer flags are false and there is no view check.
        model.offlineLogRefresh(parmsMap)
                .compose(this.observableToMain())
                .map(new RetrofitFunc<>())
                .subscribe(new MyObserver<>(callBack,false,false));

    }

    public void loadOnlineService(String type, final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // type is sent under subjectCode, and the reply is a String.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", type)
                .encryptionParm().build();
        model.loadOnlineService(Constant.BASE_API_URL()+"app/subject/easyliao.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitDataFunc<>())
                .subscribe(new MyObserver<>(callBack));
    }

    public void popContactWay(final DataCallBacks<String, ContactWayInfo> callBacks) {
        // Returns with no callback when the view is detached or the user is logged out.
        if (!isViewAttached()||!isLogin()){
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("ver", 1)
                .encryptionParm().build();
        // Uses BASE_UCAPI_URL() and RetrofitExtraDataMapFunc, and ModelExtraDataMapCallBacks
        // adapts the result to the two-type callBacks.
        model.popContactWay(Constant.BASE_UCAPI_URL()+"user/popContactWay.do",parmsMap)
                .compose(observableToMain())
                .map(new RetrofitExtraDataMapFunc<>())
                .subscribe(new MyObserver<>(new BasePresenter.ModelExtraDataMapCallBacks<>(callBacks)));
    }

    public void saveContactWay(String contactWay, String type, final DataCallBack callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("contactWay", contactWay)
                .put("popType", type)
                .encryptionParm().build();
        // There is no map step, so the model's raw emission goes straight to MyObserver and the
        // raw callback.
        model.saveContactWay(Constant.BASE_UCAPI_URL()+"user/saveContactWay.do",parmsMap)
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }
    public void loginWx(String openId,String unionId,final DataCallBack<String> callBack){
        if(!isViewAttached()){
            return;
        }
        Map<String,String> parmsMap = new ParamsUtil()
                .put("appId","YOUR_WX_APP_ID")
                .put("openId", openId)
                .put("unionId", unionId).encryptionParm().build();
        // map runs before compose here, the reverse of most methods, and a String comes back.
        model.loginWx(Constant.BASE_UCAPI_URL()+"user/appWxLogin.do",parmsMap).map(new RetrofitDataFunc<>())
                .compose(this.observableToMain()).subscribe(new MyObserver<>(callBack));
    }
    public void bindingWx(String openId, String unionId, String nickName, String avatarUrl){
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("appId", "YOUR_WX_APP_ID")
                .put("openId", openId)
                .put("unionId", unionId)
                .put("nickName", nickName)
                .put("avatarUrl", avatarUrl)
                .encryptionParm().build();
        // Subscribes on Schedulers.io() with empty handlers, bypassing observableToMain and
        // MyObserver, so success and error are both dropped.
        model.bindingWx(Constant.BASE_UCAPI_URL()+"user/appBindWx.do",parmsMap)
                .subscribeOn(Schedulers.io()) /*在IO 线程进行网络请求*/
                .subscribe(model -> {

                }, e -> {
                    return;
                });
    }

    public void loadShiTiError(int id, String code, String content, final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // dataType is fixed to "ShiTi", and the path is under BASE_UCAPI_URL().
        Map<String, String> parmsMap = new ParamsUtil()
                .put("dataType", "ShiTi")
                .put("dataId", id)
                .put("subjectCode", code)
                .put("content", content)
                .encryptionParm().build();
        model.loadShiTiError(Constant.BASE_UCAPI_URL()+"uc/errFix/save.do",parmsMap)
                .map(new RetrofitDataFunc<>())
                .compose(this.observableToMain())
                .subscribe(new BasePresenter.MyObserver<>(callBack));
    }

    public void directlyRecive( int id, final DataCallBack<Object> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Uses Constant.SUBJECT_CODE, and reciveClientType is fixed to "WXAPP".
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("actConfId", id)
                .put("reciveClientType", "WXAPP")
                .encryptionParm().build();
        model.directlyRecive(Constant.BASE_UCAPI_URL()+"new/act/directlyRecive.do",parmsMap)
                .map(new RetrofitFunc<>())
                .compose(this.observableToMain())
                .subscribe(new BasePresenter.MyObserver<>(callBack));
    }

    public void isNewPeople(final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only Constant.SUBJECT_CODE is sent.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .encryptionParm().build();
        model.isNewPeople(Constant.BASE_UCAPI_URL()+"user/purchased.do",parmsMap)
                .map(new RetrofitFunc<>())
                .compose(this.observableToMain())
                .subscribe(new BasePresenter.MyObserver<>(callBack));
    }

    public void loadWoDeHuoDongFromId(int id,final DataCallBack<HuoDongAllInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Sends Constant.SUBJECT_CODE with the given id as actConfId.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("actConfId", id)
                .encryptionParm().build();
        model.loadWoDeHuoDongFromId(Constant.BASE_UCAPI_URL()+"new/act/resReciveRecord.do",parmsMap)
                .map(new RetrofitFunc<>())
                .compose(this.observableToMain())
                .subscribe(new BasePresenter.MyObserver<>(callBack));
    }

    public void loadWxMiniHuoDongDetail(int actConfId, final DataCallBack<WxMiniHuoDongDetailInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same keys as loadWoDeHuoDongFromId, but the model chooses the endpoint.
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("actConfId", actConfId)
                .encryptionParm().build();
        model.loadWxMiniHuoDongDetail(parmsMap)
                .map(new RetrofitFunc<>())
                .compose(this.observableToMain())
                .subscribe(new BasePresenter.MyObserver<>(callBack));
    }

    public void getMyWxMiniZiliaos( int pageNum, int pageSize,final DataCallBack<BasePage<ZiLiaoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The wx-mini loaders send Constant.SUBJECT_CODE with pageNum and pageSize, and map a
        // BasePage with RetrofitFunc.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .encryptionParm().build();
        model.getMyWxMiniZiliaos(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniVideos( int pageNum, int pageSize,final DataCallBack<BasePage<MiniVideoInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same paging map as getMyWxMiniZiliaos.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .encryptionParm().build();
        model.getMyWxMiniVideos(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuTab(final DataCallBack<ArrayList<MiniTiKuTabInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Only Constant.SUBJECT_CODE is sent.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .encryptionParm().build();
        model.getMyWxMiniTiKuTab(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuDay(int pageNum, int pageSize, final DataCallBack<BasePage<ExamPaperInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Same paging keys as getMyWxMiniZiliaos.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .encryptionParm().build();
        model.getMyWxMiniTiKuDay(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuPaper(int pageNum, int pageSize,String paperType, final DataCallBack<BasePage<ExamPaperInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Adds paperType to the paging keys.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .put("paperType", paperType)
                .encryptionParm().build();
        model.getMyWxMiniTiKuPaper(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuKnowledgeInfo(final DataCallBack<ArrayList<KnowledgeInfo>> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // The three knowledge loaders differ by fixed paperType: "HighlyError" here, "Section" and
        // "HighlyExam" below.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("paperType", "HighlyError")
                .encryptionParm().build();
        model.getMyWxMiniTiKuKnowledgeInfo(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuKnowledgeTreeInfo(final DataCallBack<KnowledgeTreeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // paperType is fixed to "Section".
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("paperType", "Section")
                .encryptionParm().build();
        model.getMyWxMiniTiKuKnowledgeTreeInfo(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void getMyWxMiniTiKuHighKnowledgeTreeInfo(final DataCallBack<HighKnowledgeTreeInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // paperType is fixed to "HighlyExam".
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .put("paperType", "HighlyExam")
                .encryptionParm().build();
        model.getMyWxMiniTiKuHighKnowledgeTreeInfo(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }




    public void loadHighlyErrorScantron(String subjectCode, String sectionCode, final DataCallBack<QuestionScantronInfo> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // Both codes are sent as given.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("subjectCode", subjectCode)
                .put("sectionCode", sectionCode)
                .encryptionParm().build();
        model.loadHighlyErrorScantron(parmsMap1)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void saveWxMiniNumber(int elemId, String elemCode, String extra) {
        if (!isViewAttached()) {
            return;
        }
        // taskId is fixed at 20, and elemCode goes under contextParam.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("taskId", 20)
                .put("elemId", elemId)
                .put("contextParam", elemCode)
                .encryptionParm().build();
        // Like bindingWx, it subscribes on Schedulers.io() with empty handlers, so no result or
        // error is reported.
        model.saveWxMiniNumber(Constant.BASE_API_URL()+"datacenter/pageMaidian/saveAccessLog.do",parmsMap1)
                .subscribeOn(Schedulers.io()) /*在IO 线程进行网络请求*/
                .subscribe(model -> {

                }, e -> {
                    return;
                });
    }

    public void loadZiliaoGet(DataCallBacks<ArrayList<WxMiniInfo>, WxMiniInfo> callBacks) {
        if (!isViewAttached()) {
            return;
        }
        // Uses BASE_PRODUCT_URL() with Constant.SUBJECT_CODE, and the two-type callBacks are
        // adapted by ModelExtraDataMapCallBacks.
        model.loadZiliaoGet(Constant.BASE_PRODUCT_URL()+"app/act/recomm.do",Constant.SUBJECT_CODE,"")
                .map(new RetrofitExtraDataMapFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(new BasePresenter.ModelExtraDataMapCallBacks<>(callBacks)));
    }

    public void loadZiliaoMore(final DataCallBack<ZiliaoBean> callBack) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> parmsMap = new ParamsUtil()
                .put("subjectCode", Constant.SUBJECT_CODE)
                .encryptionParm().build();
        // The path starts with productapi, but it sits under BASE_API_URL().
        model.loadZiliaoMore(Constant.BASE_API_URL()+"productapi/app/act/confList.do",parmsMap)
                .map(new RetrofitFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }

    public void loadCheckState(final DataCallBack<String> callBack) {
        if (!isViewAttached()) {
            return;
        }
        // appId and version are fixed values; the request goes under BASE_TEST_URL(), and a String
        // comes back.
        Map<String, String> parmsMap1 = new ParamsUtil()
                .put("appId", "com.example.jiaoshizige")
                .put("version", 316)
                .encryptionParm().build();
        model.loadCheckState(Constant.BASE_TEST_URL()+"base/appconfig/loadCheckState.do",parmsMap1)
                .map(new RetrofitDataFunc<>())
                .compose(observableToMain())
                .subscribe(new MyObserver<>(callBack));
    }




}

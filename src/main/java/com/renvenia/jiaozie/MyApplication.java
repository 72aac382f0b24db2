/*
 * Holds a static instance of the application. Two flags split startup into work done once per
 * process and work done once consent is stored. The local database, the network listeners and the
 * Umeng pre-init run on the first onCreate. InitIntentService and the remaining SDKs start only on
 * the first call that finds the agreement preference false. A missing preference counts as not
 * agreed, because its default is true. It also offers helpers for the login check, a lazily
 * created WeChat API, file URIs and clearing update downloads.
 */
package com.renvenia.jiaozie;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lordebex.tools.FileUtils;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.AppDownInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.receiver.NetworkReceiver;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.NetWorkCallbackImpl;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.torlevo.TorlevoPlayerInit;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

/**
 * onCreate 可再次调用（AgreementPolicyDialog 同意后）：数据库与网络监听只注册一次，
 * 第三方 SDK 与 InitIntentService 在用户同意协议（"AgreementPolicy" 为 false）后才初始化。
 */
public class MyApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static MyApplication instance;
    /**
     * Set on the first onCreate so the receivers and database setup are not registered twice when
     * onCreate runs again.
     */
    private boolean started;
    /**
     * Set once the consent-gated SDKs have started, so a later onCreate does not initialise them
     * again.
     */
    private boolean sdkStarted;
    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read on every onCreate, defaulting to false, so a changed preference applies on the next
        // call.
        Constant.IS_TEST = (boolean) PreferenceUtils.getInstance().get(Constant.IS_TEST_KEY, false);
        if (!started) {
            started = true;
            GreenDaoManager.getInstance();
            registerNetwork();
            preInitSdk();
        }
        if (!sdkStarted && !(boolean) PreferenceUtils.getInstance().get(Constant.AGREEMENT_POLICY, true)) {
            sdkStarted = true;
            // The service is started before the SDKs are initialised.
            InitIntentService.startInit(this);
            initSdk();
        }
    }

    //网络回调：网络可用时通知网络类型并上传离线记录；广播：网络类型变化及断网（回调不报断网）通知播放页
    private void registerNetwork() {
        // The default-network callback requires API 24 (N); the connectivity broadcast is
        // registered on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) cm.registerDefaultNetworkCallback(new NetWorkCallbackImpl());
        }
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void preInitSdk() {
        try {
            // Manifest meta-data supplies the key and the channel, with "xisai" when no channel is
            // set. A failure is only logged, so startup continues.
            UMConfigure.preInit(this, metaData("UMENG_APPKEY", null), metaData("UMENG_CHANNEL", "xisai"));
        } catch (Throwable e) {
            LogManager.e("UMConfigure.preInit: " + e);
        }
    }

    private void initSdk() {
        //保利威：视频下载目录（账号配置串不在代码中）
        TorlevoPlayerInit.initTorlevoCilent(this, "", "", "", FileUtils.getStringFileDir(this) + File.separator + "video");
        // One try covers all three calls, so a throw from UMConfigure.init also skips WeChat
        // registration and the X5 setup.
        try {
            UMConfigure.init(this, metaData("UMENG_APPKEY", null), metaData("UMENG_CHANNEL", "xisai"), UMConfigure.DEVICE_TYPE_PHONE, "");
            getWXApi().registerApp(WX_APP_ID);
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean isX5) {
                    LogManager.e("X5 core: " + isX5);
                }
            });
        } catch (Throwable e) {
            LogManager.e("sdk init: " + e);
        }
    }

    /**
     * Returns the manifest meta-data string for key, or def when it is absent or the package
     * lookup fails.
     */
    private String metaData(String key, String def) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString(key) != null) return info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return def;
    }

    //已登录：本地有用户且有登录令牌
    public boolean isLogin() {
        StorageUser user = StorageUserHelper.getInstance().getUser();
        return user != null && !TextUtils.isEmpty(user.getData());
    }

    public IWXAPI getWXApi() {
        // Created on first use, whether by initSdk or by another caller, and reused after that.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        }
        return wxApi;
    }

    public Uri getFileProviderUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.renvenia.jiaozie.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    //清除应用更新数据：下载记录与已下载的安装包
    public void clearUpdateData() {
        AppDownInfoHelper.getInstance().deleteAll();
        // Removes update/<app_name>.apk under the app's file directory, the same place the
        // download records refer to.
        FileUtils.deleteDir(new File(FileUtils.getStringFileDir(this) + File.separator + "update" + File.separator
                + getResources().getString(R.string.app_name) + ".apk"));
    }
}

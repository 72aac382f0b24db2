/*
 * Shows the settings screen and carries out its actions. init fills in the version and cache size,
 * binds the two switches to stored preferences, hides the account rows when logged out and
 * prepares the update engine. Cache size and clearing both walk the same two directories from
 * cacheDirs. Log out asks for confirmation, tells the server and always clears the local login.
 * Feedback needs a login and sends the text typed into a plain dialog.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.update.UpdateEngine;

import java.io.File;
import java.util.Locale;

/**
 * Settings: cache size and clearing, automatic download, app update, feedback, agreements, log
 * out and account cancellation. The test-server switch ("test_key", read by every BaseActivity)
 * is only offered in debuggable builds.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.about_name)
    TextView about_name;
    @BindView(R.id.logOut)
    TextView logOut;
    @BindView(R.id.download_switch)
    Switch download_switch;
    @BindView(R.id.test_view)
    View test_view;
    @BindView(R.id.test_switch)
    Switch test_switch;
    UpdateEngine updateEngine;

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("设置");
        about_name.setText(getString(R.string.app_name));
        try {
            // Shown as "V" followed by versionName; if the package lookup fails, the field keeps
            // its layout text.
            version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showCacheSize();
        // Defaults to on when nothing is stored; the cast expects the stored value to be a
        // Boolean.
        download_switch.setChecked((boolean) PreferenceUtils.getInstance().get(Constant.AUTOMATE_DOWNLOAD, true));
        download_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved as soon as the switch changes, with no confirm step.
                PreferenceUtils.getInstance().put(Constant.AUTOMATE_DOWNLOAD, isChecked);
            }
        });
        // Tests the debuggable bit of the application flags.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        test_view.setVisibility(debuggable ? View.VISIBLE : View.GONE);
        // Shows the value currently held in memory, even where the switch itself is hidden.
        test_switch.setChecked(Constant.IS_TEST);
        test_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The host switch takes effect from the next screen opened.
                PreferenceUtils.getInstance().put("test_key", isChecked);
                // The choice is both stored and applied to the shared static value.
                Constant.IS_TEST = isChecked;
            }
        });
        View zhuxiao = findViewById(R.id.zhuxiao);
        zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.jumpZhuXiaoWeb(activity);
            }
        });
        // Logged-out users see neither log out nor account cancellation.
        logOut.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        zhuxiao.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        updateEngine = new UpdateEngine(this, presenter);
        // Only the "already newest" case is handled here.
        updateEngine.setUpdateListener(new UpdateEngine.UpdateListener() {
            @Override
            public void newest() {
                toast("已是最新版本");
            }
        });
    }

    private File[] cacheDirs() {
        // getExternalCacheDir can return null, which is why both loops check for null.
        return new File[]{getCacheDir(), getExternalCacheDir()};
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            if (dir != null && dir.exists()) size += FileUtils.getDirSize(dir);
        }
        // Bytes are divided by 1024 twice, so 3,145,728 bytes shows "3.00M".
        cache_size.setText(String.format(Locale.getDefault(), "%.2fM", size / 1024f / 1024f));
    }

    @OnClick({R.id.logOut, R.id.clear_cache, R.id.version_update, R.id.feedback, R.id.about, R.id.user, R.id.privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logOut:
                new TitleDialog(this).setMessage("确定退出登录吗？")
                        .setNegativeButton("取消")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        }).show();
                break;
            case R.id.clear_cache:
                for (File dir : cacheDirs()) {
                    if (dir != null && dir.exists()) FileUtils.deleteDir(dir);
                }
                // The size is measured again after deleting, so it shows what is really left.
                showCacheSize();
                toast("缓存已清除");
                break;
            case R.id.version_update:
                updateEngine.start(false);
                break;
            case R.id.feedback:
                feedback();
                break;
            case R.id.about:
                Jump.to(this, XisaiAppDownloadActivity.class);
                break;
            case R.id.user:
                Jump.jumpUserAgreementWeb(this);
                break;
            case R.id.privacy:
                Jump.jumpUserPrivacyWeb(this);
                break;
        }
    }

    /**
     * The local login is dropped whatever the server answers, so a failed request cannot keep the
     * user signed in on this device.
     */
    private void logout() {
        presenter.doLogout(new DataCallBack() {
            @Override
            public void onSuccess(Object o) {
                loggedOut();
            }

            @Override
            public void onError(String code, String msg) {
                loggedOut();
            }
        });
    }

    private void loggedOut() {
        // Clears the stored login, then stops all Polyv downloads.
        StorageUserHelper.getInstance().logOff();
        PolyvDownloaderManager.stopAll();
        // Posts the same tag used after a successful login.
        busPost("login_success");
        finish();
    }

    private void feedback() {
        // Logged-out users are sent to log in and no dialog opens.
        if (!isLogin()) {
            toLogin();
            return;
        }
        final EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(4);
        new AlertDialog.Builder(this).setTitle("意见反馈").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        // The dialog closes even on empty input, because the positive button of an
                        // AlertDialog dismisses it after this runs.
                        if (text.isEmpty()) {
                            toast("请输入反馈内容");
                            return;
                        }
                        // The text is the only value taken from the user; the other arguments are
                        // fixed here.
                        presenter.submitFeedback("", "1", text, "", getString(R.string.app_name), new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                toast("感谢您的反馈");
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    @Override
    protected void onDestroy() {
        // The update engine is released before the base teardown runs.
        if (updateEngine != null) updateEngine.onDestroy();
        super.onDestroy();
    }
}

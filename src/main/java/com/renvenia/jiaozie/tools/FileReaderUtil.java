/*
 * Opens a downloaded file in another app. The extension of the path gives a MIME type, and the
 * file is passed as a FileProvider content URI with read permission. A chooser then lets the user
 * pick the app. A missing file, or no app able to open it, ends in a toast instead.
 */
package com.renvenia.jiaozie.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * 用系统中能打开该类型的应用打开已下载的文档（pdf/doc/xls…）
 */
public class FileReaderUtil {
    private final Activity activity;

    public FileReaderUtil(Activity activity) {
        this.activity = activity;
    }

    public void openFileReader(String localPath) {
        File file = new File(localPath);
        if (!file.exists()) {
            ToastUtil.toast(activity, "文件不存在，请重新下载");
            return;
        }
        int dot = localPath.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased: "/a/b/Report.PDF" gives "pdf". A path
        // with no dot gives an empty extension.
        String ext = dot < 0 ? "" : localPath.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(MyApplication.getInstance().getFileProviderUri(activity, file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, "打开文件"));
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(activity, "没有可以打开该文件的应用");
        }
    }
}

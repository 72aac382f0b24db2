/*
 * Web view that rewrites links to the app's own domain and wraps bare HTML fragments in a page
 * shell. init loads the company values from LocalTools. changeUrl then adds a channel tag,
 * from=app, the company and, for a logged-in user, the stored token to any URL whose host is that
 * domain or a subdomain. loadDataWithBaseURL adds a head with a viewport meta tag around content
 * that is not already a full document.
 */
package com.renvenia.jiaozie.base;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.tools.LocalTools;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseWebView extends com.lordebex.base.BaseWebView {

    private String company;
    private String shorter;

    public BaseWebView(@NonNull Context context) {
        super(context);
    }

    public BaseWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public BaseWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable Map<String, Object> javascriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, javascriptInterfaces, privateBrowsing);
    }

    @Override
    public void init() {
        // The list must hold at least two entries: index 0 is the company and index 1 the shorter
        // value.
        List<String> companys = LocalTools.getCompanys(getContext());
        shorter = companys.get(1);
        company = companys.get(0);
    }

    @Override
    public String changeUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        // Each parameter is added only if its text is not already somewhere in the URL, and is
        // joined with ? when there is no query yet, otherwise with &. Example: a path /page with
        // no query becomes /page?fromChn=_h59&from=app&company= followed by the company value.
        if (isOwnHost(host)) {
            if (!url.contains("fromChn=_h59")) {
                if (url.contains("?")) {
                    url += "&" + "fromChn=_h59";
                } else {
                    url += "?" + "fromChn=_h59";
                }
            }

            if (!url.contains("from=app")) {
                if (url.contains("?")) {
                    url += "&" + "from=app";
                } else {
                    url += "?" + "from=app";
                }
            }

            if (!url.contains("company=" + company)) {
                if (url.contains("?")) {
                    url += "&" + "company=" + company;
                } else {
                    url += "?" + "company=" + company;
                }
            }

            // When any of the three parameters above was appended, a ? is already present, so
            // joining the token with & keeps the query well formed.
            if (MyApplication.getInstance().isLogin() && !url.contains(Constant.TOKEN_TAG() + "=")) {
                url += "&" + Constant.TOKEN_TAG() + "=" + getToken();
            }
        }

        return url;
    }

    private static boolean isOwnHost(String host) {
        // A null or empty host, as for a relative or data URL, is never treated as the app's own.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("learnhub.example") || h.endsWith(".learnhub.example");
    }

    private String getToken() {
        StorageUser user = StorageUserHelper.getInstance().getUser();
        // Without a stored user, the token value is empty.
        if (user == null) {
            return "";
        }
        return user.getData();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mediaType, String encoding, String historyUrl) {
        String html = data;
        // Null or empty data, and anything starting with <html or holding <body>, passes through
        // untouched.
        if (!TextUtils.isEmpty(data) && !data.startsWith("<html") && !data.contains("<body>")) {
            // meta 标签的作用是让当前viewport的宽度等于设备的宽度，同时不允许用户手动缩放。
            String head = "<html style='min-height:5px'><head>" +
                    "<meta charset='utf-8'>" +
                    "<meta content='width=device-width,initial-scale=1.0,maximum-scale=1.0," +
                    "user-scalable=no' name='viewport'>" +
                    "<meta content='yes' name='apple-mobile-web-app-capable'>" +
                    "</head><body>";
            String end = "</body>";

            html = head + html + end;
        }
        super.loadDataWithBaseURL(baseUrl, html, mediaType, encoding, historyUrl);
    }
}

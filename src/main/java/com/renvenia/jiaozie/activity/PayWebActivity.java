/*
 * Shows a payment page in the activity's web view, using intent extras read in init: either a URL
 * to open with a fixed Referer, or raw HTML when the pay type extra is nonzero. After each page
 * load it injects script that binds the page's payWrong and payOk elements to window.app.payError
 * and window.app.paySuccess. The paySuccess call receives the trade number held in showTradeNo.
 * jsString turns each value spliced into script into a quoted, fully escaped JavaScript string
 * literal.
 */
package com.renvenia.jiaozie.activity;

import android.graphics.Bitmap;
import android.os.Build;

import com.lordebex.base.BaseWebView;
import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PayWebActivity extends BaseActivity {
    /**
     * Set in init before any page loads. The page-finished callback reads this field each time it
     * injects script.
     */
    private String showTradeNo;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    @Override
    public void init() {
        showTradeNo = getIntent().getStringExtra("showTradeNo");
        String url = getIntent().getStringExtra("url");
        // A missing extra reads as 0, which takes the URL branch below.
        int Paytype = getIntent().getIntExtra("Paytype", 0);
        webView.setNewWebViewClient(new BaseWebView.NewWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Runs after every finished page, including the redirect stub below, so the bindings
            // are reapplied on each page. If either element is absent, getElementById returns null
            // and the script throws at that assignment. A missing payWrong also stops payOk from
            // being bound.
            @Override
            public void onPageFinished(WebView view, String url) {
                //注入js，给支付失败/成功按钮绑定window.app的回调
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementById(\"payWrong\");" +
                        "objs.onclick=function(){" +
                        "window.app.payError();" +
                        "};" +

                        "var obj1 = document.getElementById(\"payOk\");" +
                        "obj1.onclick=function(){" +
                        "window.app.paySuccess(" + jsString(showTradeNo) + ");" +
                        "}" +
                        "})()");
            }

            @Override
            public boolean otherUrlLoading(WebView view, String url) {
                return false;
            }
        });
        if (Paytype == 0) {
            // On these two releases no header map is passed. Instead a one-line page is loaded
            // under the pay.example base URL, and its script navigates to url, so the navigation
            // starts from a page at that origin.
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                String html = "<script>window.location.href=" + jsString(url) + ";</script>";
                webView.loadDataWithBaseURL("https://pay.example/", html, "text/html", "utf-8", null);
            } else {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://pay.example/");
                webView.loadUrl(url, extraHeaders);
            }
        } else {
            // Here the url extra is taken as HTML markup itself, not an address, and is rendered
            // with an about:blank base.
            webView.loadDataWithBaseURL("about:blank", url, "text/html", "utf-8", null);
        }
    }


    private static String jsString(String value) {
        String text = String.valueOf(value);
        // The initial capacity only covers the two quotes and unescaped characters; each escape
        // adds six characters, so the builder grows past it.
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Back presses go to toolBack, and the default Activity handling is not invoked.
     */
    @Override
    public void onBackPressed() {
        toolBack();
    }

    void lajidaima() {
        String text =
                "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*" +
                        "--com.jiaoshizige.jiaoshizige" + "*-*-*";
        // the same filler line is logged 100 times
        for (int i = 0; i < 100; i++) {
            LogManager.e(text);
        }
    }
}

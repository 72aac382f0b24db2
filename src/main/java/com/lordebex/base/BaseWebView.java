/*
 * Provides an abstract WebView base that applies fixed settings, shows a centred animated loading
 * image while pages load, and routes navigation. Each constructor calls init, which builds the
 * loading view, applies settings, installs a chrome client and a view client, and then calls the
 * subclass hook init(). A clicked link goes first through toThirdParty for app-specific schemes,
 * then to an optional NewWebViewClient, and otherwise loads in this view through loadUrl, where
 * the subclass can rewrite it via changeUrl. File chooser requests go to an optional
 * NewWebChromeClient, and the stored callback is completed later through onValueCallback.
 */
package com.lordebex.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordebex.R;
import com.lordebex.tools.AppUtils;
import com.lordebex.tools.LogManager;
import com.lordebex.tools.ToastUtil;
import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

public abstract class BaseWebView extends WebView {


    private Context context;
    /**
     * Pending file-chooser callback. It is set in onShowFileChooser and cleared by onValueCallback
     * after a single delivery.
     */
    private ValueCallback<Uri[]> valueCallback;
    /**
     * Animated image added as a child view. It is shown while progress is below 100 and hidden at
     * 100.
     */
    private ImageView loading;
    /**
     * Optional hooks; while they are null, the default routing and chooser behaviour apply.
     */
    private NewWebViewClient newWebViewClient;
    private NewWebChromeClient newWebChromeClient;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, privateBrowsing);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, javaScriptInterfaces, privateBrowsing);
        init(context);
    }


    /**
     * Runs from every constructor. The loading view is built before the clients that report
     * progress to it, and the subclass init() runs last, so it sees the finished settings and
     * clients and can override them.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundResource(R.color.white);
        getView().setClickable(true);
        initView(context);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Drops these named JavaScript interfaces from the page's script scope.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("accessibility");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Long.MAX_VALUE removes any practical cap on the app cache size.
        long maxCacheSize = Long.MAX_VALUE;
        webSettings.setAppCacheMaxSize(maxCacheSize);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // File URLs may still be loaded, but their scripts may not reach other file or network
        // origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView webView, final int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (newProgress < 100) {
                    showProgress(newProgress);
                } else {
                    showProgress(newProgress);
                }
            }

            // Handles pages that open new windows. A throwaway WebView is handed back through the
            // transport message, and its client forwards the first URL it is asked to load into
            // this view via loadUrl, so the popup's content appears here.
            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
                WebView newWebView = new WebView(webView.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        loadUrl(url);
                        return true;
                    }
                });
                ((WebViewTransport) message.obj).setWebView(newWebView);
                message.sendToTarget();
                return true;
            }

            // With a NewWebChromeClient set, the callback is kept for onValueCallback and the
            // hook's result tells the engine whether the chooser was handled. Without one, the
            // engine's default applies.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                if (newWebChromeClient != null) {
                    BaseWebView.this.valueCallback = valueCallback;
                    return newWebChromeClient.openImageChooserActivity();
                }
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
            }
        });
        setWebViewClient(new WebViewClient() {

            // Returns true in every branch, so the engine never loads the URL itself. webView is
            // this view, so its overridden loadUrl applies changeUrl to clicked links as well.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogManager.e("webview shouldOverrideUrlLoading:" + url);
                if (toThirdParty(webView, url)) {
                    return true;
                }
                if (newWebViewClient != null && newWebViewClient.otherUrlLoading(webView, url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                LogManager.e("webview onPageStarted:" + url);
                if (newWebViewClient != null) {
                    newWebViewClient.onPageStarted(webView, url, bitmap);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogManager.e("webview onPageFinished:" + url);
                if (newWebViewClient!=null)
                    newWebViewClient.onPageFinished(webView, url);
            }
        });
        // Subclass hook. It runs inside the constructor, so the subclass's own field initialisers
        // have not run yet.
        init();
    }


    public abstract void init();

    private void initView(Context context) {
        loading = new ImageView(context);
        // Glide decodes the drawable as an animated GIF into the image.
        Glide.with(context).asGif().centerInside().load(R.drawable.web_loading).into(loading);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(loading, layoutParams);
    }

    @Override
    public void loadUrl(String url) {
        // A null or empty result from changeUrl means no rewrite, so the original URL loads.
        String newUrl = changeUrl(url);
        if (TextUtils.isEmpty(newUrl)){
            super.loadUrl(url);
        }else {
            super.loadUrl(newUrl);
        }
    }

    public abstract String changeUrl(String url);

    /**
     * Returns true when the URL was consumed by an external launch, even if launching failed and
     * only a toast was shown. It returns false only for URLs matching none of the schemes, so the
     * caller continues with its own routing.
     */
    private boolean toThirdParty(WebView webView, String url) {
        Context context = getContext();
        if (url.contains("pkgname=")) {
            Uri uri = Uri.parse("market://details?id=" + url.substring(url.lastIndexOf("pkgname=") + "pkgname=".length(), url.length()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Targets one specific store activity. If that activity is absent, startActivity
                // throws ActivityNotFoundException and a toast is shown instead.
                intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtil.toast(context, "未安装应用宝");
            }
            return true;
        } else if (url.contains("mqqwpa:")) {
            // Checks installation up front through AppUtils instead of catching the launch
            // exception.
            if (!AppUtils.isAppInstalled(context, 2)) {
                ToastUtil.toast(context, "您尚未安装手机QQ");
                return true;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtil.toast(context, "未安装支付宝");
            }
            return true;
        } else if (url.startsWith("weixin://")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtil.toast(context, "未安装微信");
            }
            return true;
        } else if (!url.startsWith("openapp.jdmobile://")) {
            return false;
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtil.toast(context, "未安装京东");
            }
            return true;
        }
    }

    /**
     * Called on every progress report. A value of 100 hides the image and anything lower shows it
     * again, so a redirect or a new page brings it back.
     */
    private void showProgress(int progress) {
        if (progress < 100) {
            loading.setVisibility(VISIBLE);
        } else {
            loading.setVisibility(GONE);
        }
    }

    /**
     * Call once after the chooser returns. uris must not be null. An empty array (the chooser was
     * cancelled) delivers null, so the page can open a chooser again; a second call does nothing.
     */
    public void onValueCallback(Uri[] uris) {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uris.length > 0 ? uris : null);
            valueCallback = null;
        }
    }

    public void setNewWebViewClient(NewWebViewClient newWebViewClient) {
        this.newWebViewClient = newWebViewClient;
    }

    public void setNewWebChromeClient(NewWebChromeClient newWebChromeClient) {
        this.newWebChromeClient = newWebChromeClient;
    }

    /**
     * Lets the host activity offer a back press to the view. True means the page history stepped
     * back; false means the caller should handle back itself.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returning true from otherUrlLoading stops routing; returning false lets the view load the
     * URL itself.
     */
    public interface NewWebViewClient {
        boolean otherUrlLoading(WebView webView, String url);

        void onPageStarted(WebView webView, String url, Bitmap bitmap);

        void onPageFinished(WebView webView, String url);
    }

    /**
     * Should start the picker and return true when it did. Its result must later come back through
     * onValueCallback.
     */
    public interface NewWebChromeClient {
        boolean openImageChooserActivity();
    }
}

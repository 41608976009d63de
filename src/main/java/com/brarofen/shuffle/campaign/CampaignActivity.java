/*
 * Shows a web page in a WebView, reading the address from the "url" extra and display options from
 * the CampaignConfig in the "config" extra. onCreate sets up the window before the layout, then
 * configures and loads the WebView only when the address has a host. A CampaignWebViewClient shows
 * and hides the loading indicator as pages start and finish. Back presses use the page's history
 * before leaving the activity.
 */
package com.brarofen.shuffle.campaign;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.shuffle.R;

import java.io.Serializable;

public class CampaignActivity extends Activity {

    /**
     * Adds nothing to WebChromeClient; setupWebView installs it so the WebView has a chrome client
     * with default behavior.
     */
    class MyWebChromeClient extends WebChromeClient {
    }

    /**
     * Read from the "config" extra; every flag starts false, and a missing extra leaves config
     * null, which each check treats like all flags false.
     */
    public static class CampaignConfig implements Serializable {

        private static final long serialVersionUID = -2330958974483314034L;

        public boolean transparent = false;

        public boolean fullscreen = false;

        /**
         * When true, setupWebView exposes a JsBridge to page scripts under the name jsBridge.
         */
        public boolean jsBridgeSupport = false;

    }

    private WebView webView;

    private ImageView loadingView;

    private Animation loadingAnimation;

    protected String url;

    private JsBridge jsBridge;

    private CookieSyncManager cookieSync;

    private CampaignConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws, so fullscreen
        // is applied before the layout is inflated.
        config = (CampaignConfig)getIntent().getSerializableExtra("config");
        if (null != config && config.fullscreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.campaign_activity);

        webView = (WebView)findViewById(R.id.webView);
        // 0x0 is a fully transparent color, and the view is drawn with a software layer.
        if (null != config && config.transparent) {
            webView.setBackgroundColor(0x0);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Allows remote inspection of web content only in debug builds; the setting is static and
        // covers every WebView in the process.
        if (GlobalConfig.isDebug() && SystemUtil.aboveApiLevel(Build.VERSION_CODES.KITKAT)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        loadingView = (ImageView)findViewById(R.id.loading);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        loadingAnimation.setInterpolator(new LinearInterpolator());

        cookieSync = CookieSyncManager.createInstance(getApplicationContext());

        url = getIntent().getStringExtra("url");
        // Null or empty addresses and addresses without a host both reach onInvalidUrl;
        // "page.html" parses as a relative path with no host, so the WebView is neither set up nor
        // loaded.
        if (TextUtils.isEmpty(url)) {
            onInvalidUrl();
        } else {
            Uri uri = Uri.parse(url);
            if (uri != null && !TextUtils.isEmpty(uri.getHost())) {
                setupWebView();
                webView.loadUrl(url);
            } else {
                onInvalidUrl();
            }
        }
    }

    private void onInvalidUrl() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
        cookieSync.startSync();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onPause() {
        cookieSync.stopSync();
        pauseWebView();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when goBack found no page history to use.
        if (!goBack()) {
            super.onBackPressed();
        }
    }

    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(loadingAnimation);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.clearAnimation();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Scripts, zoom and DOM storage are on, and LOAD_NO_CACHE makes every load go to the
        // network instead of the cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings()
                .setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new CampaignWebViewClient(this));
        webView.setWebChromeClient(new MyWebChromeClient());

        if (null != config && config.jsBridgeSupport) {
            jsBridge = new JsBridge(this, webView);
            webView.addJavascriptInterface(jsBridge, "jsBridge");
        }
    }

    /**
     * Returns true once it has asked the page to run history.back through a javascript: URL; it
     * does not wait for the navigation and skips blank or empty current pages.
     */
    public boolean goBack() {
        boolean canBack = false;
        if (webView != null && webView.canGoBack() && !"about:blank".equals(webView.getUrl())
                && !"".equals(webView.getUrl())) {
            webView.loadUrl("javascript:window.history.back();");
            canBack = true;
        }
        return canBack;
    }

    private void destroyWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void pauseWebView() {
        webView.onPause();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void resumeWebView() {
        webView.onResume();
    }

}

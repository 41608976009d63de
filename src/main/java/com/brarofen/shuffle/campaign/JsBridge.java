/*
 * Gives page scripts one call, isInstalled, which forwards the name to the AppManager singleton;
 * only methods annotated @JavascriptInterface can be called from scripts.
 */
package com.brarofen.shuffle.campaign;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brarofen.appmanager.AppManager;

public class JsBridge {
    
    private final WebView webView;
    private final Activity activity;
    
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
    
    @JavascriptInterface
    public boolean isInstalled(String appName) {
        return AppManager.getInstance().isInstalled(appName);
    }

}

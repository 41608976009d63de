/*
 * Forwards WebView page events to CampaignActivity: a page start shows the loading indicator, and
 * a page finish hides it.
 */
package com.brarofen.shuffle.campaign;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CampaignWebViewClient extends WebViewClient {
    
    final CampaignActivity activity;

    CampaignWebViewClient(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
        super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // intentionally does nothing
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only an exact match with this fixed callback URL finishes the activity; the loading
        // indicator is not shown and super is not called for it.
        if ("http://www.campaign.example/?callback=finish".equals(url)) {
            activity.finish();
        } else {
            activity.showLoading();
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // clear the failed page
        view.loadUrl("");
    }

}

/*
 * Opens CampaignActivity on a campaign URL with a CampaignConfig that enables the JS bridge. It
 * checks that the WebView loaded that URL and exposes a JsBridge as jsBridge. The closing link is
 * taken from the page text fetched from the URL. The WebViewClient's onPageStarted is then called
 * directly, first with the page's own URL, which leaves the activity running, and then with the
 * callback=finish link, which finishes it.
 */
package com.brarofen.shuffle.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brarofen.shuffle.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

  @Test
  public void pageLoadsWithBridgeAndItsCallbackLinkFinishes() throws Exception {
    ContentServer.start();
    String url = "http://www.campaign.example/";
    CampaignActivity.CampaignConfig config = new CampaignActivity.CampaignConfig();
    config.jsBridgeSupport = true;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
        .putExtra("url", url).putExtra("config", config);
    CampaignActivity activity = Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
    WebView webView = (WebView) activity.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(webView);
    assertEquals(url, shadow.getLastLoadedUrl());
    assertTrue(shadow.getJavascriptInterface("jsBridge") instanceof JsBridge);

    // The page's "done" link, followed in the web view, closes the activity.
    String link;
    // The regex takes the first href whose value ends in callback=finish, and the assertion fails
    // if the page has none.
    try (InputStream in = new URL(url).openStream()) {
      Matcher m = Pattern.compile("href=\"([^\"]*callback=finish)\"")
          .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      assertTrue(m.find());
      link = m.group(1);
    }
    shadow.getWebViewClient().onPageStarted(webView, url, null);
    assertFalse(activity.isFinishing());
    shadow.getWebViewClient().onPageStarted(webView, link, null);
    assertTrue(activity.isFinishing());
  }
}

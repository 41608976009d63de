/*
 * Handles incoming push intents by their action. Scheme and activity navigation try to launch a
 * target and fall back to the feed, page navigation opens a campaign screen, and unknown actions
 * open the feed. Every launch goes through launchIntent, which tags the intent with its source and
 * push id and reports whether starting it threw.
 */
package com.brarofen.shuffle.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brarofen.base.log.Log;
import com.brarofen.push2.PushCallback;
import com.brarofen.push2.protocol.Download;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.activity.FeedActivity;
import com.brarofen.shuffle.campaign.CampaignActivity;

public class PushHandler implements PushCallback
{
  private static final String TAG = PushHandler.class.getSimpleName();

  @Override
  public void handleIntent(Intent intent)
  {
    String id = intent.getStringExtra("push2_id");
    // A null action becomes the empty string because switching on a null String throws; the empty
    // string then takes the default branch.
    String action = "";
    if (intent.getAction() != null)
      action = intent.getAction();

    switch (action)
    {
      case "intent.action.OPEN_SHUFFLE_SCHEME":
        String url = intent.getDataString();
        Intent schemeIntent = null;
        if (!TextUtils.isEmpty(url))
        {
          schemeIntent = new Intent("android.intent.action.VIEW");
          schemeIntent.setData(Uri.parse(url));
        }
        // A missing url and a failed start both fall through to openFeed.
        if ((schemeIntent != null) && launchIntent(schemeIntent, "notification_push", id))
          break;

        // fall back to the feed when the scheme could not be opened
        openFeed("notification_push", id);
        break;

      case "phoenix.intent.action.NAVIGATE_TO_PAGE":
        // This branch has no fallback: if the campaign intent fails to start, nothing else opens.
        launchIntent(buildCampaignIntent(intent.getDataString()), "notification_push", id);
        break;

      case "phoenix.intent.action.NAVIGATE_TO_ACTIVITY":
        String uri = intent.getStringExtra("intent");
        Intent navigateIntent = null;
        try {
          // Any parse failure leaves navigateIntent null, so the feed opens instead.
          navigateIntent = restrictNavigateIntent(Intent.parseUri(uri, 0));
        } catch (Exception e) {
          e.printStackTrace();
        }
        if ((navigateIntent != null) && launchIntent(navigateIntent, "notification_push", id))
          break;

        openFeed("notification_push", id);
        break;

      default:
        openFeed("notification_push", id);
    }

  }

  @Override
  public void handleDownload(Download download)
  {
    // Only a null type is acted on, and only by logging a warning.
    if (download.getType() == null)
      Log.w(TAG, "download type is null");
  }

  private void openFeed(String launchFrom, String id)
  {
    Intent intent = new Intent(ShuffleApplication.getInstance(), FeedActivity.class);
    launchIntent(intent, launchFrom, id);
  }

  private boolean launchIntent(Intent intent, String launchFrom, String id)
  {
    boolean bool;
    // FLAG_ACTIVITY_NEW_TASK, needed when starting from the application context
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("launch_from", launchFrom);
    intent.putExtra("launch_keyword", id);
    try
    {
      // Returns false when startActivity throws, for example with ActivityNotFoundException when
      // nothing handles the intent.
      ShuffleApplication.getInstance().startActivity(intent);
      bool = true;
    } catch (Exception e) {
      e.printStackTrace();
      bool = false;
    }
    return bool;
  }

  /**
   * Clears any selector on the parsed intent and strips the read and write URI-grant flags before
   * it is launched, so the launched intent carries no URI permission grants.
   */
  private static Intent restrictNavigateIntent(Intent intent)
  {
    intent.setSelector(null);
    intent.setFlags(intent.getFlags()
        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    return intent;
  }

  private Intent buildCampaignIntent(String navigateUrl)
  {
    // The campaign screen receives a default CampaignConfig and the navigation url from the push
    // data.
    Intent intent = new Intent(ShuffleApplication.getInstance(), CampaignActivity.class);
    intent.putExtra("config", new CampaignActivity.CampaignConfig());
    intent.putExtra("url", navigateUrl);
    return intent;
  }
}

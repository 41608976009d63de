/*
 * Builds the intents for the app's screens, putting in each the extras its target reads, and
 * starts them from the given context. Most targets are the app's own activities and are started
 * directly; only openUrl, whose handler lies outside the app, goes through startActivitySafely.
 */
package com.brarofen.shuffle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.shuffle.activity.DetailActivity;
import com.brarofen.shuffle.activity.FragmentHostActivity;
import com.brarofen.shuffle.campaign.CampaignActivity;
import com.brarofen.shuffle.fragment.SettingFragment;
import com.brarofen.shuffle.fragment.StatFragment;
import com.brarofen.shuffle.share.ShareActivity;

import java.util.ArrayList;

/**
 * Starts the app's screens with the extras each one reads.
 */
public class ActivityLauncher {

  /**
   * FragmentHostActivity builds the fragment from its class name and passes this intent's extras
   * as its arguments.
   */
  public static void openSettings(Activity activity) {
    activity.startActivity(FragmentHostActivity.intentFor(activity, SettingFragment.class));
  }

  public static void openStats(Activity activity) {
    activity.startActivity(FragmentHostActivity.intentFor(activity, StatFragment.class));
  }

  public static void shareShuffle(Activity activity) {
    Intent intent = new Intent(activity, ShareActivity.class);
    // The share type travels as the enum constant's name, a String.
    intent.putExtra("share_type", ShareTypeEnum.ShareType.SHUFFLE.name());
    activity.startActivity(intent);
  }

  /**
   * The entity goes to ShareActivity through the app's object holder, under the intent's extras.
   */
  public static void shareEntity(Context context, EntityModel entity) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra("share_type", ShareTypeEnum.ShareType.ITEM.name());
    intent.putExtra("object", ShuffleApplication.getInstance().getFeedManager().put(entity));
    context.startActivity(intent);
  }

  public static void openCampaign(Context context, String url) {
    Intent intent = new Intent(context, CampaignActivity.class);
    intent.putExtra("url", url);
    // A default CampaignConfig, passed as an extra, so it must be Serializable or Parcelable.
    intent.putExtra("config", new CampaignActivity.CampaignConfig());
    context.startActivity(intent);
  }

  /**
   * Opens the URL outside the app, in whatever handles it (the browser for web links).
   */
  public static void openUrl(Context context, String url) {
    // Uri.parse does not check the string, so a URL that nothing can open ends in the catch below
    // and nothing opens.
    startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public static void startActivitySafely(Context context, Intent intent) {
    try {
      // A missing handler or a denied permission is only printed, and the caller gets no sign that
      // nothing started.
      context.startActivity(intent);
    } catch (ActivityNotFoundException | SecurityException e) {
      e.printStackTrace();
    }
  }

  public static void startDetailActivity(Context context, int position, ArrayList<String> ids) {
    Intent intent = new Intent(context, DetailActivity.class);
    // position indexes into ids; giving id_list makes DetailActivity skip the page-store lookup.
    intent.putExtra("position", position);
    intent.putStringArrayListExtra("id_list", ids);
    context.startActivity(intent);
  }
}

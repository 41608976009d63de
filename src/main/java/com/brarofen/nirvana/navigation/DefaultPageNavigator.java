/*
 * Turns an ActionInfo into an activity launch. Type 0 parses the action's intent URI, resolves it
 * against installed activities and adds extras, falling back to opening the URL or to
 * createDefaultIntent. Type 1 only opens the URL, and other types do nothing. openUrl fires a VIEW
 * intent and reports whether it started; resolveIntent returns a launchable intent or null.
 */
package com.brarofen.nirvana.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.IntentUtils;
import com.brarofen.nirvana.model.ActionInfo;

import java.net.URISyntaxException;
import java.util.List;

public class DefaultPageNavigator
  implements PageNavigator
{
  @Override
  public void navigate(Context paramContext, ActionInfo paramActionInfo)
  {
    if (paramActionInfo == null)
      return;
    switch (paramActionInfo.getType())
    {
    case 0:
      Log.d("[Page Show]", "Go to " + paramActionInfo.getIntent());
      String str = paramActionInfo.getIntent();
      Intent localIntent = null;
      // An empty intent string skips parsing and leaves the intent null.
      if (!TextUtils.isEmpty(str))
        localIntent = resolveIntent(paramContext, str, paramActionInfo.getUrl(), paramActionInfo);
      // Extras go only onto an intent from resolveIntent; an intent created further below gets
      // none.
      if ((localIntent != null) && (paramActionInfo.getIntentExtra() != null))
        localIntent.putExtras(paramActionInfo.getIntentExtra());
      // An unresolved intent with a non-empty URL always ends in openUrl, ahead of
      // createDefaultIntent. For example, an intent string that no activity matches plus a URL
      // opens the URL.
      if ((localIntent == null) && (!TextUtils.isEmpty(paramActionInfo.getUrl())))
      {
        openUrl(paramContext, paramActionInfo.getUrl());
        break;
      }
      if (localIntent == null)
        localIntent = createDefaultIntent(paramContext, paramActionInfo);
      if (localIntent != null)
      {
        try
        {
          paramContext.startActivity(localIntent);
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
          // no activity can handle the intent
        }
      }
      break;
    case 1:
      if (!TextUtils.isEmpty(paramActionInfo.getUrl()))
        openUrl(paramContext, paramActionInfo.getUrl());
      break;
    default:
      break;
    }
  }

  public boolean openUrl(Context paramContext, String paramString)
  {
    try
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(paramString));
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
      // throws.
      if (!(paramContext instanceof Activity))
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramContext.startActivity(localIntent);
      return true;
    }
    catch (Exception localException)
    {
      // Any exception from parsing or starting is printed and reported as false.
      localException.printStackTrace();
    }
    return false;
  }

  /**
   * Hook for subclasses. Null here means there is no fallback intent.
   */
  protected Intent createDefaultIntent(Context paramContext, ActionInfo paramActionInfo)
  {
    return null;
  }

  /**
   * Returns null when the URI does not parse, or when neither the parsed intent nor the default
   * intent matches any activity.
   */
  private Intent resolveIntent(Context paramContext, String intentUri, String apiUrl, ActionInfo paramActionInfo)
  {
    try
    {
      Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
      // resolve only through intent filters, without carried-over uri grants
      intent.setComponent(null);
      intent.setSelector(null);
      intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
      List<ResolveInfo> localList = IntentUtils.queryIntentActivities(paramContext, intent);
      if (CollectionUtils.isEmpty(localList))
      {
        // The default intent replaces the parsed one, so the flags, extras and package logic below
        // apply to the fallback.
        intent = createDefaultIntent(paramContext, paramActionInfo);
        if (intent != null)
          localList = IntentUtils.queryIntentActivities(paramContext, intent);
      }
      if ((!CollectionUtils.isEmpty(localList)) && (intent != null))
      {
        if (!(paramContext instanceof Activity))
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The original URL and intent string travel along as the extras "api_url" and
        // "intent_uri".
        if (!TextUtils.isEmpty(apiUrl))
          intent.putExtra("api_url", apiUrl);
        if (!TextUtils.isEmpty(intentUri))
          intent.putExtra("intent_uri", intentUri);
        // prefer this app's own activity when it can handle the intent
        for (ResolveInfo localResolveInfo : localList)
        {
          if (TextUtils.equals(localResolveInfo.activityInfo.packageName, paramContext.getPackageName()))
          {
            intent.setPackage(paramContext.getPackageName());
            break;
          }
        }
        return intent;
      }
    }
    catch (URISyntaxException localURISyntaxException)
    {
      // A malformed intent URI is printed and yields null, which navigate treats as unresolved.
      localURISyntaxException.printStackTrace();
    }
    return null;
  }
}

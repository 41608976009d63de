/*
 * Requests share content for an entity from the share API and keeps the latest request so a
 * listener can later be detached. Both share methods build the same query extras from whichever
 * arguments are present, create a cached page-list request, attach the caller's listener and start
 * it with refresh. Each call replaces the stored request, so removeShareListener reaches only the
 * most recent one.
 */
package com.brarofen.shuffle.util;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.brarofen.api.proto.ShareContentTypeEnum;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.CachePolicy;
import com.brarofen.nirvana.framework.network.RequestConfig;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.volley.ApiPageList;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ShareDataLoader {

  private ApiPageList request;

  public void share(Activity activity,
                    ShareTypeEnum.ShareType shareType,
                    ShareContentTypeEnum.ShareContentType shareContentType,
                    EntityModel model,
                    String ugc,
                    DataLoadListener shareListener) {
    // Delegates with high priority turned off.
    shareWithPriority(activity, shareType, shareContentType, model, ugc, false, shareListener);
  }

  public void shareWithPriority(Activity activity,
                                ShareTypeEnum.ShareType shareType,
                                ShareContentTypeEnum.ShareContentType shareContentType,
                                EntityModel model,
                                String ugc,
                                boolean highPriority,
                                DataLoadListener shareListener) {

    // A null share type, content type or model and an empty ugc are simply left out, while
    // shareClient is always sent.
    Map<String, String> extras = new HashMap<>();
    if (shareType != null) {
      extras.put("shareType", shareType.name());
    }
    if (shareContentType != null) {
      extras.put("shareContentType", shareContentType.name());
    }
    if (!TextUtils.isEmpty(ugc)) {
      extras.put("ugc", ugc);
    }
    if (model != null) {
      // The id is sent as a decimal string, so 42 becomes "42".
      extras.put("docid", String.valueOf(model.getId()));
    }
    extras.put("shareClient", "SHUFFLE");

    request = new ApiPageList<>(

        "http://api.example/api/v1/share/getcontent.proto",
        null,
        extras
    );
    if (shareListener != null) {
      request.setListener(shareListener);
    }
    request.setCacheEnabled(true);
    // The cache policy uses one day for both of its durations.
    request.setRequestHelper(new CachePolicy(true, TimeUnit.DAYS.toMillis(1), TimeUnit.DAYS.toMillis(1)));
    if (highPriority) {
      request.setListener((new RequestConfig(Request.Priority.HIGH)));
    }
    request.refresh();

  }

  public void removeShareListener(Activity activity, DataLoadListener shareListener) {

    // Does nothing before the first share call.
    if (request != null) {
      request.removeListener(shareListener);
    }
  }
}

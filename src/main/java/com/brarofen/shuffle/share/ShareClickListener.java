/*
 * Turns taps on the share sheet into ShareActivity actions by view id and logs each handled tap as
 * a share click. Platform buttons call sharePlatform. Copy link puts a preview link on the
 * clipboard, and cancel only logs. A tap on the root content closes the activity without logging.
 */
package com.brarofen.shuffle.share;

import android.view.View;
import android.widget.Toast;

import com.brarofen.api.proto.SharePlatformEnum;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.base.utils.ClipboardUtil;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.R;

class ShareClickListener extends ThrottledClickListener {

  final ShareActivity activity;

  ShareClickListener(ShareActivity activity, NirvanaItem item) {
    super(item);
    this.activity = activity;
  }

  @Override
  public boolean handleClick(View v) {
    // Stays empty for QQ and cancel, so those taps are logged with a blank element.
    String element = "";
    switch (v.getId()) {
      case R.id.weibo_button:
        activity.sharePlatform(SharePlatformEnum.SharePlatform.WEIBO);
        element = "weibo";
        break;
      case R.id.wechat_button:
        activity.sharePlatform(SharePlatformEnum.SharePlatform.WECHAT_SESSION);
        element = "wechat";
        break;
      case R.id.moments_button:
        activity.sharePlatform(SharePlatformEnum.SharePlatform.WECHAT_MOMENT);
        element = "moments";
        break;
      case R.id.qq_button:
        activity.sharePlatform(SharePlatformEnum.SharePlatform.QQ);
        break;
      case R.id.copy_link:
        // SHUFFLE copies a fixed landing link and other types copy the item preview link built
        // from the entity id. With no entity an empty string is copied and the copied toast still
        // shows.
        String url = "";
        if (activity.shareType == ShareTypeEnum.ShareType.SHUFFLE) {
          url = String.format("http://www.share-host.example/yilan/index.html?utm_source=%s&utm_campaign=copy&client=shuffle", "-1");
        } else if (activity.entity != null) {
          url = String.format("http://www.share-host.example/items/preview/%s?utm_source=%s&utm_campaign=copy&client=shuffle", activity.entity.getIdString(), "-1");
        }
        ClipboardUtil.copyText(url);
        Toast.makeText(activity, R.string.share_copied, Toast.LENGTH_SHORT).show();
        element = "link";
        break;
      case R.id.others_button:
        activity.sharePlatform(SharePlatformEnum.SharePlatform.OTHERS);
        element = "others";
        break;
      case R.id.cancel:
        break;
      // Tapping outside the sheet finishes the activity and returns false before the logging step.
      case android.R.id.content: // cancel
        activity.finish();
        return false;
      default:
        return false;
    }
    // Reached by every listed button, including cancel.
    logElementClick(v, "item", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SHARE, element, null);
    return true;
  }
}

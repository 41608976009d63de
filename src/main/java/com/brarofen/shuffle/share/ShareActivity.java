/*
 * Shows a share sheet for an item, an image or the shuffle feed, loads per-platform share details
 * and sends the content to the chosen platform. onCreate reads the share type and entity from the
 * intent, wires the buttons to one ShareClickListener and starts the load, whose result fills
 * platformDetails. A click calls sharePlatform, which picks an image path by share type and then
 * either shares at once or loads the image through ImageLoader. ShareImageCallback posts the
 * loaded image back through handler, so onShareImageReady runs on the main thread. Each shareTo
 * method looks up its own ShareDetail and ends with onPlatformShared.
 */
package com.brarofen.shuffle.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.k;
import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.ShareContentTypeEnum;
import com.brarofen.api.proto.ShareDetail;
import com.brarofen.api.proto.SharePlatformEnum;
import com.brarofen.api.proto.SharePlatformEnum.SharePlatform;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.util.ResourceStrings;
import com.brarofen.nirvana.view.LoadingView;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.detail.ImageLoader;
import com.brarofen.shuffle.emoji.EmojiDataHelper;
import com.brarofen.shuffle.emoji.EmojiView;
import com.brarofen.shuffle.util.BitmapCompressor;
import com.brarofen.shuffle.util.ShareDataLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享 Activity
 */
public class ShareActivity extends NirvanaActivity implements DataLoadListener<EntityModel> {

  /**
   * Passed to k.a in checkPlatformReady.
   */
  private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

  /**
   * Created in onCreate on the main thread; ShareImageCallback posts image results through it so
   * onShareImageReady runs there.
   */
  Handler handler;

  private WechatSender wechatSender;

  private View weiboButton;
  private View wechatButton;
  private View momentsButton;
  private View qqButton;
  private View copyLinkButton;
  private View othersButton;

  private ShareDataLoader dataLoader;
  private LoadingView loadingView;

  /**
   * Set only when the intent carries share_content_type; otherwise null is passed to the loader.
   */
  private ShareContentTypeEnum.ShareContentType shareContentType;
  /**
   * Package-private because ShareClickListener reads shareType and entity to build the copied
   * link.
   */
  ShareTypeEnum.ShareType shareType;
  EntityModel entity;
  private String ugcId;
  private String imageUrl;
  /**
   * Null until the first successful load, and sharePlatform returns early while it is null. If two
   * results share a platform, the later detail replaces the earlier one.
   */
  private Map<SharePlatform, ShareDetail> platformDetails;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    wechatSender = new WechatSender();
    dataLoader = new ShareDataLoader();
    loadingView = (LoadingView) findViewById(R.id.loading_view);

    // valueOf throws when share_type is absent or is not a constant name, so every caller must
    // supply it.
    shareType = ShareTypeEnum.ShareType.valueOf(getIntent().getStringExtra("share_type"));
    if (getIntent().hasExtra("share_content_type"))
      shareContentType = ShareContentTypeEnum.ShareContentType.valueOf(getIntent().getStringExtra(
          "share_content_type"));

    if (shareType == ShareTypeEnum.ShareType.ITEM) {
      // takeFrom reads the entity from the intent extras; a null result closes the screen before
      // any view is wired.
      entity = (EntityModel) ShuffleApplication.getInstance().getFeedManager().takeFrom(getIntent().getExtras());
      ugcId = getIntent().getStringExtra("ugc");
      if (entity == null) {
        finish();
        return;
      }
    } else if (shareType == ShareTypeEnum.ShareType.IMAGE) {
      imageUrl = getIntent().getStringExtra("image_url");
      entity = (EntityModel) ShuffleApplication.getInstance().getFeedManager().takeFrom(getIntent().getExtras());
      // IMAGE shares also need a non-empty image_url.
      if (entity == null || TextUtils.isEmpty(imageUrl)) {
        finish();
        return;
      }
    }

    // For SHUFFLE no entity is read and nothing is checked, so entity stays null.
    handler = new Handler();
    // One listener serves every button, the cancel view and the root content, telling them apart
    // by view id.
    final ShareClickListener clickListener = new ShareClickListener(this, entity);
    weiboButton = findViewById(R.id.weibo_button);
    wechatButton = findViewById(R.id.wechat_button);
    momentsButton = findViewById(R.id.moments_button);
    copyLinkButton = findViewById(R.id.copy_link);
    qqButton = findViewById(R.id.qq_button);
    othersButton = findViewById(R.id.others_button);
    weiboButton.setOnClickListener(clickListener);
    wechatButton.setOnClickListener(clickListener);
    momentsButton.setOnClickListener(clickListener);
    othersButton.setOnClickListener(clickListener);
    copyLinkButton.setOnClickListener(clickListener);
    qqButton.setOnClickListener(clickListener);
    findViewById(R.id.cancel).setOnClickListener(clickListener);
    findViewById(android.R.id.content).setOnClickListener(clickListener);
    // The buttons are disabled and the request is sent before validateArguments runs.
    loadShareData();
    validateArguments();
  }

  /**
   * Runs after each send. For the WeChat platforms the sheet closes only when isWechatAvailable
   * passes, and that check shows a toast when it fails. For WEIBO it closes when k.a(...).a()
   * returns true. Any other platform leaves the sheet open.
   */
  private void checkPlatformReady(SharePlatformEnum.SharePlatform platform) {
    switch (platform) {
      case WECHAT_SESSION:
      case WECHAT_MOMENT:
        if (isWechatAvailable()) {
          finish();
        }
        break;
      case WEIBO:
        if (k.a(this, WEIBO_APP_KEY).a()) {
          finish();
        }
        break;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Puts the entity back into the feed manager and stores the returned handle in the intent's
    // extras under object, which are the extras takeFrom reads in onCreate.
    getIntent().putExtra("object", ShuffleApplication.getInstance().getFeedManager().put(entity));
  }

  @Override
  public void onLoadStart(Op arg0) {

  }

  @Override
  public void onLoadSuccess(Op arg0, PageResult<EntityModel> arg1) {
    loadingView.hide();
    // Rebuilt on each load. Only SHARE-type results with a non-null share_detail are kept, keyed
    // by share_platform; for example, results for WEIBO and QQ give a map with two entries.
    platformDetails = new HashMap<SharePlatform, ShareDetail>();
    for (EntityModel m : arg1.items) {
      if (ContentType.SHARE == m.getContentType() && m.getEntity() != null
          && m.getEntity().share_detail != null) {
        platformDetails.put(m.getEntity().share_detail.share_platform, m.getEntity().share_detail);
      }
    }
    // An empty map shows the failure toast through onLoadError, but the buttons below are still
    // enabled, and later shares find no detail and return.
    if (platformDetails.isEmpty()) {
      onLoadError(arg0, new Exception("no data"));
    }
    // Only the four buttons disabled in loadShareData are re-enabled; QQ and copy link are never
    // disabled.
    weiboButton.setEnabled(true);
    wechatButton.setEnabled(true);
    momentsButton.setEnabled(true);
    othersButton.setEnabled(true);
  }

  @Override
  public void onLoadError(Op arg0, Exception arg1) {
    loadingView.hide();
    Toast.makeText(this, R.string.share_loading_failed, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dataLoader.removeShareListener(this, this);
  }

  private void loadShareData() {
    loadingView.show();
    weiboButton.setEnabled(false);
    wechatButton.setEnabled(false);
    momentsButton.setEnabled(false);
    othersButton.setEnabled(false);
    // The outcome comes back to this activity through onLoadSuccess or onLoadError.
    dataLoader.share(this, shareType, shareContentType, entity, ugcId, this);
  }

  /**
   * Only the two WeChat platforms are checked; every other platform counts as available.
   */
  private boolean isPlatformAvailable(SharePlatform platform) {
    if (platform == SharePlatform.WECHAT_MOMENT || platform == SharePlatform.WECHAT_SESSION)
      return isWechatAvailable();
    else
      return true;
  }

  /**
   * Shows a toast as a side effect when WeChat is unavailable, so each failing call shows a toast.
   */
  private boolean isWechatAvailable() {
    boolean available = true;
    if (!wechatSender.isAvailable()) {
      available = false;
      Toast.makeText(this, R.string.wechat_shuffle_unavailable, Toast.LENGTH_SHORT).show();
    }
    return available;
  }

  /**
   * 分享至各个平台
   * 
   * @param platform 平台
   */
  void sharePlatform(SharePlatform platform) {
    // OTHERS needs no picture for non-image shares, so it goes straight to shareToOthers with no
    // availability check or image load.
    if (shareType != ShareTypeEnum.ShareType.IMAGE && platform == SharePlatformEnum.SharePlatform.OTHERS) {
      shareToOthers(shareType, null);
      return;
    }
    // Does nothing until a load has succeeded, or when the chosen platform has no detail.
    if (!isPlatformAvailable(platform) || platformDetails == null)
      return;
    final ShareDetail detail = platformDetails.get(platform);
    if (detail == null)
      return;
    String imagePath = null;
    if (shareType == ShareTypeEnum.ShareType.ITEM) {
      // For ITEM the picture is the packaged image of the entity's current emoji, given as a
      // resource URI string rather than a web address.
      imagePath = ResourceStrings.getResourceUri(
          EmojiView.getEmoji(this, EmojiDataHelper.getCurrent(entity).id).imageRes).toString();
    } else if (shareType == ShareTypeEnum.ShareType.IMAGE) {
      imagePath = imageUrl;
    } else if (shareType == ShareTypeEnum.ShareType.SHUFFLE) {
      // SHUFFLE carries no image here; the WECHAT_MOMENT sender later swaps in a bundled drawable.
      imagePath = null;
    }

    // QQ takes a path or web URL rather than a bitmap. A null path or an http path is passed
    // straight through. A local path is looked up as a cached file named by the path's hash, the
    // same name onShareImageReady writes, so repeat shares reuse the file.
    if (platform == SharePlatform.QQ) {
      if (imagePath == null || imagePath.startsWith("http")) {
        // 空路径或网络图片直接分享
        shareToQq(imagePath);
        return;
      }
      String imageName = String.valueOf(imagePath.hashCode());
      String path = ShareHelper.getImagePath(this, imageName);
      if (path != null) {
        shareToQq(path);
        return;
      }
    }

    // With no path the image load is skipped and the platform sender gets a null bitmap; a null
    // remotePath is safe there because QQ hashes it only when a bitmap exists.
    if (TextUtils.isEmpty(imagePath)) {
      onShareImageReady(null, null, platform);
      return;
    }

    // onShareImageReady hides the loading view again on both success and failure, since both
    // callback tasks end there.
    loadingView.show();
    ImageLoader.loadImage(imagePath, new ShareImageCallback(this, imagePath, platform));
  }

  /**
   * Runs with the loaded bitmap, or with null when there was no image or loading failed, and
   * routes to the sender for the platform.
   */
  final void onShareImageReady(String remotePath, Bitmap bitmap, SharePlatform platform) {
    loadingView.hide();
    switch (platform) {
      case WEIBO:
        shareToWeibo(bitmap);
        break;
      case WECHAT_SESSION:
        shareToWechatSession(bitmap);
        break;
      case WECHAT_MOMENT:
        shareToWechatMoments(bitmap);
        break;
      case QQ:
        String path = null;
        if (bitmap != null) {
          int width = bitmap.getWidth();
          int height = bitmap.getHeight();
          // The bitmap is scaled at its own width and height, then written under the hash of
          // remotePath so that sharePlatform finds it next time; if the write fails QQ gets a null
          // path.
          bitmap = BitmapCompressor.scaleBitmap(bitmap, width, height);
          File file = ShareHelper.writeBitmapFile(this, bitmap, String.valueOf(remotePath.hashCode()));
          if (file != null) {
            path = file.getAbsolutePath();
          }
        }
        shareToQq(path);
        break;
      // OTHERS reaches this branch only for IMAGE shares, because sharePlatform sends every other
      // share type to shareToOthers directly.
      default:
        shareToOthers(shareType, bitmap);
        break;
    }
  }

  private void shareToWeibo(Bitmap bitmap) {
    // Each sender returns if the activity is already finishing, which can happen while an image
    // load is still pending.
    if (isFinishing())
      return;
    ShareDetail detail = platformDetails.get(SharePlatformEnum.SharePlatform.WEIBO);
    if (detail == null)
      return;
    if (bitmap != null) {
      bitmap = BitmapCompressor.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
    }
    ShareHelper.shareToWeibo(this, bitmap, detail.text);
    onPlatformShared(SharePlatform.WEIBO);
  }

  private void shareToQq(String path) {
    if (isFinishing())
      return;
    ShareDetail detail = platformDetails.get(SharePlatform.QQ);
    if (detail == null)
      return;
    // The fallback title is the entity name, then its title, then the parent's title, then the
    // have_fun_from string. The detail's own title wins whenever it is non-null, and a null
    // description becomes an empty string.
    final String defaultTitle = ShuffleApplication.getInstance().getResources().getString(R.string.have_fun_from);
    String title = defaultTitle;
    if (entity != null && !TextUtils.isEmpty(entity.getName())) {
      title = entity.getName();
    } else if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
      title = entity.getTitle();
    } else if (entity != null && entity.getParent() != null && !TextUtils.isEmpty(entity.getParent().getTitle())) {
      title = entity.getParent().getTitle();
    }
    String name = detail.title != null ? detail.title : title;
    String description = detail.description != null ? detail.description : "";
    ShareHelper.shareToQQ(this, path, detail.link, name, description);
    onPlatformShared(SharePlatform.QQ);
  }

  private void shareToWechatMoments(Bitmap bitmap) {
    if (isFinishing())
      return;
    final ShareDetail detail = platformDetails.get(SharePlatformEnum.SharePlatform.WECHAT_MOMENT);
    if (detail == null)
      return;
    if (shareType == ShareTypeEnum.ShareType.SHUFFLE) {
      // SHUFFLE always uses the bundled have_fun drawable here, replacing the null bitmap that
      // sharePlatform passes.
      bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.have_fun)).getBitmap();
    }
    byte[] array = null;
    if (bitmap != null) {
      array = BitmapCompressor.compressToBytes(bitmap, 180, 180, 32768);
    }
    // ITEM and SHUFFLE send the detail link; IMAGE sends the full bitmap along with the compressed
    // bytes; any other type sends nothing but still calls onPlatformShared.
    if (shareType == ShareTypeEnum.ShareType.ITEM || shareType == ShareTypeEnum.ShareType.SHUFFLE) {
      wechatSender.shareToMoments(detail.title, detail.description, array, detail.link);
    } else if (shareType == ShareTypeEnum.ShareType.IMAGE) {
      wechatSender.shareToMoments(detail.title, detail.description, array, bitmap);
    }
    onPlatformShared(SharePlatform.WECHAT_MOMENT);
  }

  private void shareToWechatSession(Bitmap bitmap) {
    if (isFinishing())
      return;
    final ShareDetail detail = platformDetails.get(SharePlatformEnum.SharePlatform.WECHAT_SESSION);
    if (detail == null)
      return;
    byte[] array = null;
    if (bitmap != null) {
      array = BitmapCompressor.compressToBytes(bitmap, 180, 180, 32768);
    }
    if (shareType == ShareTypeEnum.ShareType.ITEM || shareType == ShareTypeEnum.ShareType.SHUFFLE) {
      wechatSender.shareToSession(detail.title, detail.description, array, detail.link);
    } else if (shareType == ShareTypeEnum.ShareType.IMAGE) {
      wechatSender.shareToSession(detail.title, detail.description, array, bitmap);
    }
    onPlatformShared(SharePlatform.WECHAT_SESSION);
  }

  private void shareToOthers(ShareTypeEnum.ShareType shareType, Bitmap preCreatedBitmap) {
    if (isFinishing())
      return;
    ShareDetail detail = platformDetails.get(SharePlatformEnum.SharePlatform.OTHERS);
    if (detail == null)
      return;
    if (shareType == ShareTypeEnum.ShareType.ITEM || shareType == ShareTypeEnum.ShareType.SHUFFLE) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
      intent.putExtra(Intent.EXTRA_TEXT, detail.text);
      // With at least one matching app a chooser is shown. With none the bare intent is started,
      // which throws ActivityNotFoundException and ends in the toast.
      List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
      try {
        if (resolveInfo.size() > 0) {
          startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } else {
          startActivity(intent);
        }
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, R.string.wechat_shuffle_unavailable, Toast.LENGTH_SHORT).show();
      }
    } else if (shareType == ShareTypeEnum.ShareType.IMAGE) {
      // IMAGE shares save the bitmap to a file first; if saving fails a toast shows and
      // onPlatformShared is skipped.
      File imageUri = ShareHelper.saveBitmap(this, preCreatedBitmap, imageUrl);
      if (imageUri == null) {
        Toast.makeText(this, R.string.share_to_others_failed, Toast.LENGTH_SHORT).show();
        return;
      }
      // The file becomes a file URI string, which shareImageToOthers parses back into a Uri for
      // EXTRA_STREAM.
      shareImageToOthers(Uri.fromFile(imageUri).toString());
    }
    onPlatformShared(SharePlatform.OTHERS);
  }

  /**
   * 分享图片到通用分享
   * 
   * @param imageUri 图片uri
   */
  private void shareImageToOthers(String imageUri) {
    if (isFinishing())
      return;
    // The detail works only as a gate here; none of its fields go into the image intent.
    ShareDetail detail = platformDetails.get(SharePlatformEnum.SharePlatform.OTHERS);
    if (detail == null)
      return;
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/jpeg");
    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
    try {
      List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
      if (resolveInfo.size() > 0) {
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
      } else {
        startActivity(intent);
      }
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, R.string.wechat_shuffle_unavailable, Toast.LENGTH_SHORT).show();
    }
  }

  protected void validateArguments() {
    if (shareType != null) {
      switch (shareType) {
        case ITEM:
          if (null == entity) {
            return;
          }
          break;
        case IMAGE:
          if (null == entity) {
          }
          break;
        default:
          break;
      }
    }
  }

  private void onPlatformShared(SharePlatform platform) {
    checkPlatformReady(platform);
  }
}

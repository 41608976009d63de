/*
 * Saves bitmaps as JPEG files in an app-named folder under the public Pictures directory and asks
 * the media scanner to index them. It also sends an image and text through the Weibo and QQ SDKs.
 * File writes go through writeBitmapFile, which gets its folder from getShareDirectory, created if
 * missing. getImagePath finds files by the same name-plus-.jpg rule. The Weibo path runs
 * shareToWeibo, then shareToWeiboClient, then sendWeiboMessage, and shows a Toast wherever a check
 * fails.
 */
package com.brarofen.shuffle.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.k;
import com.brarofen.shuffle.ShuffleApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
  /**
   * The file name is the current time in milliseconds, a dash and name.hashCode(); for example,
   * name "a" (hash 97) at millis 1000 gives 1000-97.jpg. name must not be null, since hashCode is
   * called on it.
   */
  public static File saveBitmap(Context ctx, Bitmap bmp, String name) {
    return writeBitmapFile(ctx, bmp,
        String.valueOf(System.currentTimeMillis()) + "-" + String.valueOf(name.hashCode()));
  }

  /**
   * imageName is given without the .jpg extension; the result is null when ctx is null or no such
   * file exists yet.
   */
  public static String getImagePath(Context ctx, String imageName) {
    String returnPath = null;
    if (ctx != null) {
      File dir = getShareDirectory(ctx);
      File f = new File(dir, imageName + ".jpg");
      if (f.exists()) {
        returnPath = f.getAbsolutePath();
      }
    }
    return returnPath;
  }

  public static File writeBitmapFile(Context ctx, Bitmap bmp, String imageName) {
    // Stays null when ctx is null or any step throws, so callers get null for a failed write.
    File writtenFile = null;
    if (ctx != null) {
      File dir = getShareDirectory(ctx);
      File f = new File(dir, imageName + ".jpg");
      FileOutputStream ostream = null;
      try {
        ostream = new FileOutputStream(f);
        // Writes at JPEG quality 70; an existing file of the same name is overwritten.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, ostream);
        ostream.flush();
        // The scan is requested after flush but before the stream is closed in finally.
        scanMediaFile(ctx, f);
        writtenFile = f;
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (ostream != null) {
          try {
            ostream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return writtenFile;
  }

  private static File getShareDirectory(Context ctx) {
    // This folder name is the same string resource that shareToQQ sends as appName.
    String appDirName = ctx.getString(2131493011);
    File dir =
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            appDirName);
    if (!dir.exists()) dir.mkdirs();
    return dir;
  }

  public static void scanMediaFile(Context ctx, File file) {
    MediaScannerConnection.scanFile(ctx, new String[] {file.getAbsolutePath()}, null,
        new MediaScanListener());
  }

  public static void shareToWeibo(Activity activity, Bitmap bitmap, String message) {
    com.sina.weibo.sdk.api.share.d weiboApi = k.a(activity, "YOUR_WEIBO_APP_KEY");
    // The share continues only when weiboApi.a() returns true; otherwise a short Toast is shown.
    if (weiboApi.a()) {
      weiboApi.c();
      shareToWeiboClient(activity, weiboApi, activity, bitmap, message);
    } else {
      Toast.makeText(activity, "没有找到官方Weibo客户端", Toast.LENGTH_SHORT).show();
    }
  }

  private static void shareToWeiboClient(Activity activity, com.sina.weibo.sdk.api.share.d weiboApi,
      Context ctx, Bitmap bitmap, String message) {
    if (weiboApi.b()) {
      sendWeiboMessage(activity, weiboApi, bitmap, message);
    } else {
      Toast.makeText(ctx, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。",
          Toast.LENGTH_SHORT).show();
    }
  }

  private static void sendWeiboMessage(Activity activity, com.sina.weibo.sdk.api.share.d weiboApi,
      Bitmap bitmap, String message) {
    com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
    if (bitmap != null) {
      ImageObject imageObject = new ImageObject();
      imageObject.a(bitmap);
      weiboMessage.b = imageObject;
    }

    TextObject textObject = new TextObject();
    // A null or empty message leaves the text unset, but the text object is still attached.
    if (!TextUtils.isEmpty(message)) {
      textObject.g = message;
    }
    weiboMessage.a = textObject;
    com.sina.weibo.sdk.api.share.e request = new com.sina.weibo.sdk.api.share.e();
    // The request's a field is the current time in milliseconds as a string.
    request.a = String.valueOf(System.currentTimeMillis());
    request.b = weiboMessage;
    weiboApi.a(activity, request);
  }

  public static void shareToQQ(Context context, String imageUrl, String targetUrl, String appName,
      String desp) {
    String appKey = "YOUR_QQ_APP_ID";
    com.tencent.tauth.c mTencent = com.tencent.tauth.c.a(appKey, context.getApplicationContext());
    Bundle params = new Bundle();
    params.putString("title", appName);
    params.putString("appName", ShuffleApplication.getInstance().getResources()
            .getString(2131493011));
    params.putString("summary", desp);
    params.putString("targetUrl", targetUrl);
    // A null imageUrl adds neither image key; a value starting with http, https included, goes
    // under imageUrl, and anything else, such as a file path, goes under imageLocalUrl.
    if (imageUrl != null) {
      if (imageUrl.startsWith("http")) {
        params.putString("imageUrl", imageUrl);
      } else {
        params.putString("imageLocalUrl", imageUrl);
      }
    }
    params.putInt("req_type", 1);

    // context must be an Activity, or this cast throws ClassCastException.
    mTencent.a((Activity) context, params, new TencentShareListener());
  }
}

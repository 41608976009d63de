/*
 * Turns package names, APK files, image files and video paths into bitmaps. Icons come through
 * PackageManager, files are read using pooled byte buffers and decoded to a requested size, and
 * video frames are reduced to 240 by 240. Most failures are printed and turned into a null result,
 * so callers must handle null.
 */
package com.brarofen.image.loader;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.volley.ServerError;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.v;
import com.brarofen.base.utils.IOUtils;
import com.brarofen.base.utils.ImageUtil;
import com.brarofen.base.utils.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

  /**
   * A pool of reusable byte arrays, capped at 4096 bytes in total, that file reads draw from.
   */
  private ByteArrayPool cache;
  private Context context;

  public BitmapLoader(Context context) {
    this.context = context;
    this.cache = new ByteArrayPool(4096);
  }

  @TargetApi(15)
  public Bitmap loadAppIcon(String packageName) {
    PackageManager pm = context.getPackageManager();
    Drawable drawable = null;
    try {
      // A package that isn't installed throws NameNotFoundException, which is caught, so the
      // method returns null.
      ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      Resources resources = pm.getResourcesForApplication(info);
      if (SystemUtil.aboveApiLevel(15)) {
        // On newer API levels the icon is requested at 320 dpi instead of the device's own
        // density.
        drawable = resources.getDrawableForDensity(info.icon, 320);
      } else {
        drawable = resources.getDrawable(info.icon);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return drawable != null ? ImageUtil.drawableToBitmap(drawable) : null;
  }

  public Bitmap loadApkIcon(String path) {
    Bitmap bitmap = null;
    if (!TextUtils.isEmpty(path)) {
      try {
        File file = new File(path);
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info == null) {
          return null;
        }
        if (info.applicationInfo != null) {
          // Pointing both source dirs at the archive lets loadIcon read resources from the
          // uninstalled APK file.
          info.applicationInfo.sourceDir = file.getAbsolutePath();
          info.applicationInfo.publicSourceDir = file.getAbsolutePath();
          // A non-bitmap icon makes this cast throw; the catch below turns that into null.
          BitmapDrawable bd = (BitmapDrawable) info.applicationInfo.loadIcon(pm);
          bitmap = bd.getBitmap();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  public Bitmap loadFile(String path, int reqWidth, int reqHeight) {
    InputStream inputStream = null;
    Bitmap bitmap = null;
    try {
      File file = new File(path);
      // A missing file gives null before any stream is opened.
      if (!file.exists()) {
        return null;
      }

      inputStream = new FileInputStream(path);
      // The full file length is passed with the shared pool, and the bytes are then decoded toward
      // reqWidth × reqHeight.
      byte[] bytes = readBytes(inputStream, cache, (int) file.length());
      bitmap = ImageUtil.decodeBitmap(bytes, reqWidth, reqHeight);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IOUtils.close(inputStream);
    }
    return bitmap;
  }

  public Bitmap loadVideoThumbnail(String videoPath) {
    // look up the video's id in the media provider
    final String VIDEO_SELECTION =
        MediaStore.Video.Media.DATA + "='" + videoPath.replace("'", "''") + "'";
    // Single quotes in the path are doubled so they stay inside the SQL literal: a'b gives
    // DATA='a''b'. The id stays -1 when no row matches.
    long id = -1;
    String[] columns = new String[] {MediaStore.Video.Media._ID};

    Cursor c =
        context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
            VIDEO_SELECTION, null, null);
    if (c != null) {
      try {
        if (c.moveToFirst()) {
          int idColumnIndex = c.getColumnIndex(MediaStore.Video.Media._ID);
          id = c.getLong(idColumnIndex);
        }
      } finally {
        c.close();
      }
    }

    Bitmap bitmap = null;
    // From Froyo (API 8) on, the frame comes straight from the file path, and the looked-up id is
    // not used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
      bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
          MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
      if (null != bitmap) {
        // extractThumbnail center-crops and scales the frame to exactly 240 × 240.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
      }
    } else {
      ContentResolver resolver = context.getContentResolver();
      // Older platforms fetch the media provider's stored thumbnail by id, then shrink it with
      // scaleDown toward 240 × 240.
      bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id,
          MediaStore.Video.Thumbnails.FULL_SCREEN_KIND, null);
      if (null != bitmap) {
        bitmap = ImageUtil.scaleDown(bitmap, 240, 240, true);
      }
    }
    return bitmap;
  }

  private static byte[] readBytes(InputStream inputStream, ByteArrayPool byteBuffer, int contentLength)
      throws IOException, InterruptedException {
    try {
      // A ServerError from v.a is printed and turned into a null array; IOException and
      // InterruptedException go to the caller.
      return v.a(byteBuffer, inputStream, contentLength, null, true);
    } catch (ServerError e) {
      e.printStackTrace();
    }
    return null;
  }
}

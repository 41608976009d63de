/*
 * Bound clients reach the service through UpdateBinder and register a listener; starting the
 * service runs checkUpdate at once. checkUpdate and downloadUpdate each hand a blocking HTTP call
 * to a pool thread. They report only by posting MSG_ codes to the main-looper handler.
 * handleMessage is where the check result is stored and where the downloading flag is cleared.
 * Only one listener is held, and adding another replaces it.
 */
package com.brarofen.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.brarofen.base.utils.IOUtils;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.update.protocol.UpdateInfo;
import com.brarofen.update.toolkit.ApkInstaller;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks the update server for a newer version of this app and downloads its APK. Work runs on a
 * pool thread; results reach handleMessage, and from there the listener, on the main thread. The
 * params come as the Gson JSON extra UPDATE_PARAMS of the bind or start intent. Started without a
 * listener, a found update is downloaded in the background.
 */
public class LocalUpdateService extends Service {

  private static final String CHECK_URL = "http://api.example/api/v1/update/check.json";

  protected static final int MSG_UPDATE_INFO = 1;
  protected static final int MSG_CHECK_FAILED = 2;
  protected static final int MSG_DOWNLOAD_PROGRESS = 3;
  protected static final int MSG_DOWNLOAD_SUCCEEDED = 4;
  protected static final int MSG_DOWNLOAD_FAILED = 5;

  /**
   * Gson builds this from the UPDATE_PARAMS extra, so the field names are the JSON keys it reads.
   */
  public static class UpdateParams {
    /**
     * Created eagerly, so a default UpdateParams has a protocol to read.
     */
    public CheckUpdateProtocol checkUpdateProtocol = new CheckUpdateProtocol();

    public static class CheckUpdateProtocol {
      public String appName;
      public boolean isOem;
    }
  }

  /**
   * The handler is bound to the main looper, so handleMessage runs on the main thread whatever
   * thread posts. Returning true marks every message as handled.
   */
  private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
    handleMessage(msg);
    return true;
  });
  /**
   * Holds defaults until an intent carries params.
   */
  private UpdateParams params = new UpdateParams();
  private UpdateListener listener;
  /**
   * The last check result, which may be null. downloadUpdate reads its APK URL from here.
   */
  private UpdateInfo updateInfo;
  /**
   * Set in downloadUpdate and cleared by the success or failure message, so only one download runs
   * at a time.
   */
  private boolean downloading;

  @Override
  public IBinder onBind(Intent intent) {
    readParams(intent);
    return new UpdateBinder(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    readParams(intent);
    checkUpdate();
    // With START_NOT_STICKY, the system does not restart a killed service to redo the check.
    return START_NOT_STICKY;
  }

  private void readParams(Intent intent) {
    String json = intent == null ? null : intent.getStringExtra("UPDATE_PARAMS");
    if (json != null) {
      // The params are replaced as a whole. An intent without the extra keeps the previous ones.
      params = new Gson().fromJson(json, UpdateParams.class);
    }
  }

  public void addListener(UpdateListener listener) {
    this.listener = listener;
  }

  public void removeListener(UpdateListener listener) {
    // Only the current listener can remove itself, so a late removal by an older client does not
    // drop a newer one.
    if (this.listener == listener) {
      this.listener = null;
    }
  }

  public UpdateListener getListener() {
    return listener;
  }

  public UpdateInfo getUpdateInfo() {
    return updateInfo;
  }

  public String getInstallerPath() {
    // Falls back to the internal cache dir when getExternalCacheDir returns null, which it does
    // when external storage is unavailable.
    File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
    return new File(dir, "update.apk").getAbsolutePath();
  }

  public void checkUpdate() {
    // Example: appName "a b", version code 12 and a non-OEM build give
    // ?appName=a%20b&versionCode=12&isOem=false.
    String url = CHECK_URL + "?appName=" + Uri.encode(params.checkUpdateProtocol.appName)
        + "&versionCode=" + SystemUtil.getVersionCode(this)
        + "&isOem=" + params.checkUpdateProtocol.isOem;
    ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
          // Any answer other than 200 becomes an exception, so it takes the same failure path as a
          // network error.
          if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("update check answered " + connection.getResponseCode());
          }
          UpdateInfo info = new Gson().fromJson(
              IOUtils.readString(connection.getInputStream(), "UTF-8"), UpdateInfo.class);
          // The parsed info travels as the message's obj. It may be null, since Gson returns null
          // for an empty body.
          handler.obtainMessage(MSG_UPDATE_INFO, info).sendToTarget();
        } finally {
          connection.disconnect();
        }
      } catch (Exception e) {
        e.printStackTrace();
        handler.sendEmptyMessage(MSG_CHECK_FAILED);
      }
    });
  }

  /** Downloads the APK of the last update info found; a download already running is not repeated. */
  public void downloadUpdate() {
    if (downloading || updateInfo == null) return;
    downloading = true;
    String url = updateInfo.getApkUrl();
    File file = new File(getInstallerPath());
    ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file)) {
          // The content length is -1 when the server does not send it. Progress messages are then
          // skipped, but the download still completes.
          long total = connection.getContentLengthLong();
          long done = 0;
          int percent = -1;
          byte[] buffer = new byte[8192];
          int count;
          while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            done += count;
            // A message is posted only when the whole percent changes. Starting at -1 makes the
            // first chunk post 0. A 2 000 000 byte file read in 8192-byte chunks takes 245 reads
            // but posts at most 101 messages.
            if (total > 0 && done * 100 / total != percent) {
              percent = (int) (done * 100 / total);
              handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, percent, 0).sendToTarget();
            }
          }
        } finally {
          connection.disconnect();
        }
        // This line is reached only after try-with-resources has closed both streams, so the file
        // is complete when the listener hears of it.
        handler.sendEmptyMessage(MSG_DOWNLOAD_SUCCEEDED);
      } catch (Exception e) {
        e.printStackTrace();
        // The partial file is deleted, so a later installUpdate does not find it at the installer
        // path.
        file.delete();
        handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
      }
    });
  }

  /** Opens the package installer on the downloaded APK. */
  public void installUpdate() {
    ApkInstaller.installIfExists(this, getInstallerPath());
  }

  protected void handleMessage(Message message) {
    switch (message.what) {
      case MSG_UPDATE_INFO:
        // The result is stored before the listener check, so getUpdateInfo and downloadUpdate see
        // it even when no listener is set.
        updateInfo = (UpdateInfo) message.obj;
        if (listener != null) {
          listener.onUpdateInfo(updateInfo);
        } else if (updateInfo != null && updateInfo.isValid() && updateInfo.hasNewVersion()) {
          downloadUpdate();
        }
        break;
      case MSG_CHECK_FAILED:
        if (listener != null) listener.onCheckFailed();
        break;
      case MSG_DOWNLOAD_PROGRESS:
        if (listener != null) listener.onDownloadProgress(message.arg1);
        break;
      case MSG_DOWNLOAD_SUCCEEDED:
        downloading = false;
        if (listener != null) listener.onDownloadSucceeded(updateInfo, getInstallerPath());
        break;
      case MSG_DOWNLOAD_FAILED:
        downloading = false;
        // The argument is always false here, because failures reported by this class are never
        // cancels.
        if (listener != null) listener.onDownloadFailed(false);
        break;
      default:
        break;
    }
  }
}

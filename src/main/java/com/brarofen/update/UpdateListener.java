package com.brarofen.update;

import com.brarofen.update.protocol.UpdateInfo;

/**
 * Receives LocalUpdateService's results on the main thread.
 */
public interface UpdateListener {

  /**
   * May be null when the check's reply was empty.
   */
  void onUpdateInfo(UpdateInfo updateInfo);

  void onCheckFailed();

  /** Percent of the APK downloaded, 0 to 100. */
  void onDownloadProgress(int progress);

  void onDownloadSucceeded(UpdateInfo updateInfo, String path);

  /**
   * LocalUpdateService always passes false.
   */
  void onDownloadFailed(boolean canceled);
}

package com.brarofen.nirvana.download.storage;

import com.brarofen.nirvana.download.DownloadInfo;

import java.util.List;

/**
 * Receives the downloads read back from the database.
 */
public interface InfoListCallback {

  /**
   * Called on the main thread, with an empty list when nothing is stored.
   */
  void onInfosLoaded(List<DownloadInfo> infos);
}

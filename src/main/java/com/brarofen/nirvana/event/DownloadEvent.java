package com.brarofen.nirvana.event;

import com.brarofen.nirvana.download.DownloadInfo;

/**
 * Posted on the EventBus by DownloadManager. info is null for DOWNLOAD_INFO_LOADED.
 */
public class DownloadEvent {

  public enum Type {
    /**
     * DOWNLOAD_STATE_CHANGE follows every status change DownloadManager makes, cancel included.
     */
    DOWNLOAD_INFO_LOADED, DOWNLOAD_STATE_CHANGE, DOWNLOAD_PROGRESS_CHANGE
  }

  public final Type type;
  public final DownloadInfo info;

  public DownloadEvent(Type type, DownloadInfo info) {
    this.type = type;
    this.info = info;
  }
}

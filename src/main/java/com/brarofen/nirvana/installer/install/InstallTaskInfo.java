/*
 * An immutable snapshot of one package's install task: its package name, event type and progress,
 * built by the download mapping and the installer.
 */
package com.brarofen.nirvana.installer.install;

/**
 * One state of a package's install task, with the download progress in percent (0..100).
 */
public class InstallTaskInfo {

  public enum EventType {
    INIT, DOWNLOAD_PENDING, DOWNLOADING, DOWNLOAD_PAUSED, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED,
    DOWNLOAD_CANCELED, UNZIPPING, GAME_PACKET_PENDING, INSTALL_START, INSTALLING, INSTALLED,
    INSTALL_ERROR, UNINSTALLED, UPGRADE
  }

  private final String packageName;
  private final EventType eventType;
  /**
   * Installer events carry 100, while INIT and UPGRADE states carry 0.
   */
  private final int progress;

  public InstallTaskInfo(String packageName, EventType eventType, int progress) {
    this.packageName = packageName;
    this.eventType = eventType;
    this.progress = progress;
  }

  public String getPackageName() {
    return packageName;
  }

  public EventType getEventType() {
    return eventType;
  }

  public int getProgress() {
    return progress;
  }
}

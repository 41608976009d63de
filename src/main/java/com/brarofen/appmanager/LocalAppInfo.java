package com.brarofen.appmanager;

/**
 * An app as AppManager knows it. installed is false for a package that was just removed.
 */
public class LocalAppInfo {

  /** A newer version offered for an installed app. */
  public static class UpgradeInfo {
    public final int versionCode;
    /**
     * Not final, because AppManager.setCarefulUpgrade changes it after construction.
     */
    boolean careful;

    public UpgradeInfo(int versionCode) {
      this.versionCode = versionCode;
    }
  }

  final String packageName;
  final int versionCode;
  final boolean installed;
  /**
   * Null means no upgrade is offered. This is the only field here that changes after construction.
   */
  UpgradeInfo upgradeInfo;

  /**
   * Package-private, so only classes in this package create instances.
   */
  LocalAppInfo(String packageName, int versionCode, boolean installed) {
    this.packageName = packageName;
    this.versionCode = versionCode;
    this.installed = installed;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public boolean isInstalled() {
    return installed;
  }

  public UpgradeInfo getUpgradeInfo() {
    return upgradeInfo;
  }

  public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
    this.upgradeInfo = upgradeInfo;
  }
}

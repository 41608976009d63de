package com.brarofen.update.protocol;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The update check's JSON reply. Without a newer version the server sends only hasNewVersion.
 */
public class UpdateInfo implements Serializable {

  /** Ordered from least to most urgent; a prompt needs at least NORMAL unless forced. */
  public enum SelfUpdatePriority {
    /**
     * Order matters: comparisons go by declaration order, so adding or reordering values changes
     * which replies prompt.
     */
    LOW, NORMAL, HIGH
  }

  @SerializedName("hasNewVersion")
  private boolean hasNewVersion;
  @SerializedName("versionName")
  private String versionName;
  @SerializedName("title")
  private String title;
  @SerializedName("subtitle")
  private String subtitle;
  @SerializedName("log")
  private String log;
  @SerializedName("apkUrl")
  private String apkUrl;
  @SerializedName("priority")
  private SelfUpdatePriority priority = SelfUpdatePriority.NORMAL;

  /** A reply names a version and where its APK is. */
  public boolean isValid() {
    // A no-update reply carrying only hasNewVersion is therefore invalid.
    return !TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(apkUrl);
  }

  public boolean hasNewVersion() {
    return hasNewVersion;
  }

  public String getUpdateTitle() {
    return title;
  }

  public String getUpdateSubTitle() {
    return subtitle;
  }

  public String getUpdateLog() {
    return log;
  }

  public String getVersion() {
    return versionName;
  }

  public String getApkUrl() {
    return apkUrl;
  }

  public SelfUpdatePriority getPriority() {
    return priority;
  }
}

package com.brarofen.nirvana.installer.model;

/**
 * What the installer needs to know of an app offered by a card.
 */
public interface AppDetail {

  enum AppPlatform {
    ANDROID, IOS, BOTH, MEDIA_PRESS
  }

  boolean isAd();

  String getDescription();

  String getDetailParam();

  /**
   * The apk size, handed to the download request as its size.
   */
  int getApkSize();

  String getDownloadUrl();

  int getVersionCode();

  String getMd5();

  String getTitle();

  String getPackageName();

  AppPlatform getPlatform();
}

/*
 * Exposes one EntityModel's nested builder.detail.app_detail record through the installer's
 * AppDetail interface, reading the fields on every call instead of copying them. Only isAd,
 * getDownloadUrl and getPackageName check for a missing detail or app_detail. The other getters
 * dereference the chain directly, so they need a model that carries an app detail. The apk-based
 * getters read only the first apk entry.
 */
package com.brarofen.nirvana;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.installer.model.AppDetail;

class AppDetailAdapter implements AppDetail {
  final EntityModel model;

  AppDetailAdapter(EntityModel model) {
    this.model = model;
  }

  @Override
  public boolean isAd() {
    // True only when every link of the chain exists and the boxed ad flag is true; a null flag
    // counts as false rather than failing on unboxing.
    return model.builder != null && model.builder.detail != null
        && model.builder.detail.app_detail != null && model.builder.detail.app_detail.ad != null
        && model.builder.detail.app_detail.ad;
  }

  @Override
  public String getDescription() {
    return model.getIconUrl();
  }

  @Override
  public String getDetailParam() {
    return model.builder.detail.app_detail.detail_param;
  }

  @Override
  public int getApkSize() {
    return model.builder.detail.app_detail.apk.get(0).bytes_;
  }

  @Override
  public String getDownloadUrl() {
    // A missing detail or an empty apk list gives an empty string, not null; when the first apk is
    // present, its download_url must be present too.
    return (model.builder.detail == null || model.builder.detail.app_detail == null
        || CollectionUtils.isEmpty(model.builder.detail.app_detail.apk)) ? "" : model.builder.detail.app_detail.apk.get(0).download_url.url;
  }

  @Override
  public int getVersionCode() {
    return model.builder.detail.app_detail.apk.get(0).version_code;
  }

  @Override
  public String getMd5() {
    return model.builder.detail.app_detail.apk.get(0).md5;
  }

  @Override
  public String getTitle() {
    // Falls back to the entity's own title when the app detail title is null or empty, e.g. app
    // title "" and builder title "Foo" gives "Foo".
    return TextUtils.isEmpty(model.builder.detail.app_detail.title) ? model.builder.title : model.builder.detail.app_detail.title;
  }

  @Override
  public String getPackageName() {
    return (model.builder.detail == null || model.builder.detail.app_detail == null) ? null : model.builder.detail.app_detail.package_name;
  }

  @Override
  public AppDetail.AppPlatform getPlatform() {
    // Maps the proto platform enum onto the installer's enum value by value; a null platform, or
    // any value without its own case, becomes ANDROID.
    AppPlatform appPlatform;
    if (model.builder.detail.app_detail.app_platform == null) {
      appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.ANDROID;
    } else
      switch (model.builder.detail.app_detail.app_platform) {
      case ANDROID:
        appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.ANDROID;
        break;
      case IOS:
        appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.IOS;
        break;
      case BOTH:
        appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.BOTH;
        break;
      case MEDIA_PRESS:
        appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.MEDIA_PRESS;
        break;
      default:
        appPlatform = com.brarofen.nirvana.installer.model.AppDetail.AppPlatform.ANDROID;
        break;
      }
    return appPlatform;
  }
}

/*
 * Turns items into the card, content, feed and resource packages that the base Logger asks for.
 * Each builder casts the item to BaseItem and returns null unless it is an EntityModel. Fields
 * come from the item's accessors and the underlying Entity proto, and optional fields are set only
 * when their source value is present.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.text.TextUtils;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.logv3.LogPackageProvider;
import com.brarofen.logv3.model.packages.CardPackage;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.FeedPackage;
import com.brarofen.logv3.model.packages.ResourcePackage;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.NirvanaItem;

public class PackageLogger extends Logger {
  @Override
  protected ResourcePackage buildResourcePackage(NirvanaItem item) {
    // A NirvanaItem that is not a BaseItem fails this cast before the EntityModel check is
    // reached.
    return toResourcePackage((BaseItem) item);
  }

  @Override
  protected FeedPackage buildFeedPackage(NirvanaItem item) {
    return toFeedPackage((BaseItem) item);
  }

  @Override
  protected ContentPackage buildContentPackage(NirvanaItem item) {
    return toContentPackage((BaseItem) item);
  }

  @Override
  protected CardPackage buildCardPackage(NirvanaItem item) {
    return toCardPackage((BaseItem) item);
  }

  public PackageLogger(Context context, LogPackageProvider provider) {
    super(context, provider);
  }

  protected CardPackage toCardPackage(BaseItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }
    EntityModel model = (EntityModel) item;
    CardPackage.Builder builder = new CardPackage.Builder().identity(item.getName()).type(model.getTemplateName());
    // sub_type is set only when the item's index differs from the initial template's value, e.g.
    // index 3 against a template of value 3 leaves it unset.
    if (item.getIndex() != model.getInitialTemplate().getValue()) {
      builder.sub_type(model.getInitialTemplate().name());
    }
    if (item.getParent() != null) {
      builder.parent_id(item.getParent().getName());
    }
    // num is left out for an empty child list rather than logged as 0.
    if (!item.getItems().isEmpty()) {
      builder.num(item.getItems().size());
    }
    if (item.getMainStat() != null) {
      builder.status(String.valueOf(item.getMainStat()));
    }
    if (model.getEntity().detail != null
        && model.getEntity().detail.app_detail != null) {
      // sub_status carries the app detail's impr_url when detail and app_detail exist.
      builder.sub_status(model.getEntity().detail.app_detail.impr_url);
    }
    builder.tag(item.getHint());
    return builder.build();
  }

  protected ContentPackage toContentPackage(BaseItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }
    EntityModel model = (EntityModel) item;
    ContentPackage.Builder builder = new ContentPackage.Builder().title(item.getTitle())
        .sub_type(model.getContentType().name());
    // Items with a package name are identified by it; all others by the item name.
    if (model.hasPackageName()) {
      builder.identity(model.getAppDetail2().package_name);
    } else {
      builder.identity(item.getName());
    }
    // FEED content is logged as IAS; a content type without its own case leaves type unset.
    switch (model.getContentType()) {
      case SUGGESTION:
        builder.type(ContentPackage.Type.SUGGESTION);
        break;
      case GAME:
        builder.type(ContentPackage.Type.GAME);
        break;
      case APP:
        builder.type(ContentPackage.Type.APP);
        break;
      case VIDEO:
        builder.type(ContentPackage.Type.VIDEO);
        break;
      case FEED:
        builder.type(ContentPackage.Type.IAS);
      break;
      default:
        break;
    }
    // is_free is set to false only when bit 0x20 of the badge is set, e.g. a badge of 0x21 sets
    // it, while 0x01 or a null badge leaves it unset.
    if (model.getBadge() != null && (model.getBadge() & 0x20) == 0x20) {
      builder.is_free(false);
    }
    return builder.build();
  }

  protected FeedPackage toFeedPackage(BaseItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }
    EntityModel model = (EntityModel) item;
    FeedPackage.Builder builder = new FeedPackage.Builder().identity(item.getName());
    // Template and detail come from the entity's strategy_name and recommend_reason; each is
    // skipped when null or empty.
    if (!TextUtils.isEmpty(model.getEntity().strategy_name)) {
      builder.template(model.getEntity().strategy_name);
    }
    if (!TextUtils.isEmpty(model.getEntity().recommend_reason)) {
      builder.detail(model.getEntity().recommend_reason);
    }
    return builder.build();
  }

  protected ResourcePackage toResourcePackage(BaseItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }
    EntityModel model = (EntityModel) item;
    // Resource data comes from the provider model, not the item itself; no provider, or no app
    // detail on it, gives null.
    model = model.getProvider();
    if (model == null || model.getEntity().detail == null || model.getEntity().detail.app_detail == null) {
      return null;
    }
    AppDetail app = model.getEntity().detail.app_detail;
    ResourcePackage.Builder builder = new ResourcePackage.Builder().identity(app.package_name)
        .provider_name(app.title)
        .sub_type(model.getContentType().name());
    // can_download is set only when the app has at least one apk.
    if (app.apk != null && !app.apk.isEmpty()) {
      builder.can_download(true);
    }
    // IOS apps are typed PARTNER_PRIVATE; every other platform, a null one included, is typed
    // WDJ_HOSTED.
    if (app.app_platform != null && app.app_platform == AppDetail.AppPlatform.IOS) {
      builder.type(ResourcePackage.Type.PARTNER_PRIVATE);
    } else {
      builder.type(ResourcePackage.Type.WDJ_HOSTED);
    }
    return builder.build();
  }
}

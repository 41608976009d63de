package com.brarofen.nirvana.theme;

import android.content.res.Resources;
import android.text.TextUtils;

import com.brarofen.base.config.GlobalConfig;

/**
 * A theme's resource is the day resource's name with "_" and the lower-case theme key appended
 * (bg_default -> bg_default_night); without one the day resource stands.
 */
public class ThemeResources {

  public static int resolveColor(int resId, String themeKey) {
    // Null or empty key means the day resource.
    if (TextUtils.isEmpty(themeKey)) {
      return resId;
    }
    Resources res = GlobalConfig.getAppContext().getResources();
    // With key NIGHT, bg_default looks up bg_default_night of the same type and package.
    // getIdentifier gives 0 when there is none.
    int themed = res.getIdentifier(res.getResourceEntryName(resId) + "_" + themeKey.toLowerCase(),
        res.getResourceTypeName(resId), res.getResourcePackageName(resId));
    return themed != 0 ? themed : resId;
  }
}

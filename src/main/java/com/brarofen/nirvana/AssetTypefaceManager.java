/*
 * Loads typefaces from the app's assets by each FONT's path and keeps them per FONT in a static
 * map shared by all instances. Each new instance replaces that map with an empty one.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;

import java.util.Map;

public class AssetTypefaceManager implements TypefaceManager {
  private Context context;
  private static Map<FONT, Typeface> typefaceCache;

  public AssetTypefaceManager(Context context) {
    this.context = context;
    typefaceCache = new ArrayMap<FONT, Typeface>();
  }

  @Override
  public Typeface getTypeface(FONT f) {
    Typeface typeface = typefaceCache.get(f);
    try {
      if (typeface == null) {
        try {
          // An asset that fails to load falls back to the FONT's defaultTypeface, and that
          // fallback is cached as well, so the asset is not tried again.
          typeface = Typeface.createFromAsset(context.getAssets(), f.path);
        } catch (RuntimeException ignored) {
          typeface = f.defaultTypeface;
        }
        typefaceCache.put(f, typeface);
      }
    } catch (Exception e) {
      return null;
    }
    return typeface;
  }

  @Override
  public boolean isFontAvailable(FONT f) {
    return true;
  }
}

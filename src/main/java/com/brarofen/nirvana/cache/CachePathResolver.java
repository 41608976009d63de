package com.brarofen.nirvana.cache;

import com.brarofen.base.utils.MD5Utils;
import com.brarofen.nirvana.Nirvana;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * Where a local copy of a video source is kept: the MD5 of the url under the app's cache dir.
 */
public class CachePathResolver {

  public static String getCachePath(String sourceUrl) {
    try {
      // The same url always maps to the same file, since UTF-8 fixes the bytes that are hashed.
      String name = MD5Utils.md5Digest(new ByteArrayInputStream(sourceUrl.getBytes("UTF-8")));
      return new File(new File(Nirvana.getContext().getCacheDir(), "video"), name).getAbsolutePath();
    } catch (IOException e) {
      // UnsupportedEncodingException is an IOException, so it also ends up here.
      throw new IllegalStateException(e);
    }
  }
}

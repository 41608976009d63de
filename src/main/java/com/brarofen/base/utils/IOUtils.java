package com.brarofen.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {

  private IOUtils() {}

  /** Closes quietly; null is allowed. */
  public static void close(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // A failing close is logged and swallowed.
        e.printStackTrace();
      }
    }
  }

  /** Reads the stream to its end and decodes it with the given charset. */
  public static String readString(InputStream inputStream, String charset) throws IOException {
    // The stream is not closed here, so it stays the caller's to close.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int count;
    while ((count = inputStream.read(buffer)) != -1) {
      out.write(buffer, 0, count);
    }
    return out.toString(charset);
  }
}

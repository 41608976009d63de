/*
 * Computes an MD5 digest of a stream, reading it in 8 KB chunks.
 */
package com.brarofen.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

  private MD5Utils() {}

  /** MD5 of everything the stream holds, as 32 lowercase hex digits. The stream is not closed. */
  public static String md5Digest(InputStream inputStream) throws IOException {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5, so this is not expected to happen.
      throw new IllegalStateException(e);
    }
    byte[] buffer = new byte[8192];
    int count;
    while ((count = inputStream.read(buffer)) != -1) {
      digest.update(buffer, 0, count);
    }
    StringBuilder hex = new StringBuilder();
    for (byte b : digest.digest()) {
      // "%02x" keeps leading zeros and prints bytes as unsigned, e.g. 10 gives "0a" and -1 gives
      // "ff".
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }
}

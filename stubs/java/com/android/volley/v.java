/*
 * Stand-in for com.android.volley.v, a static stream reader that a forked Volley carries and that
 * no served Volley (com.mcxiaoke.volley:library:1.0.19) has. BitmapLoader calls it by this name to
 * read a file into a byte array taken from a ByteArrayPool; it does that through Volley's own
 * PoolingByteArrayOutputStream.
 */
package com.android.volley;

import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public final class v {

  private v() {
  }

  /**
   * Reads the stream to its end. The content length sizes the first pooled buffer; the fourth
   * argument is not used (its caller passes null). When interruptible is set, an interrupt of the
   * reading thread stops the read. A missing stream is a ServerError, as in Volley's BasicNetwork.
   */
  public static byte[] a(ByteArrayPool pool, InputStream in, int contentLength, Object unused,
      boolean interruptible) throws IOException, InterruptedException, ServerError {
    if (in == null) {
      throw new ServerError();
    }
    PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
    byte[] buffer = null;
    try {
      buffer = pool.getBuf(1024);
      int count;
      while ((count = in.read(buffer)) != -1) {
        if (interruptible && Thread.interrupted()) {
          throw new InterruptedException();
        }
        bytes.write(buffer, 0, count);
      }
      return bytes.toByteArray();
    } finally {
      pool.returnBuf(buffer);
      bytes.close();
    }
  }
}

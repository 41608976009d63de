/*
 * Events a connection reports back: connect success, errors, received data, end of stream, and
 * readiness for more writes.
 */
package com.brarofen.net;

import java.nio.ByteBuffer;

public interface ConnectionCallback {

  void onConnected();

  void onError(HttpException exp);

  void onData(ByteBuffer buffer);

  void onEndOfStream();

  void onWritable();

}

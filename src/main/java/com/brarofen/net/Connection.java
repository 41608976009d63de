/*
 * Transport contract: open a connection to an endpoint, write buffers to it, close it, and report
 * whether it is connected.
 */
package com.brarofen.net;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public interface Connection {

  void connect(InetSocketAddress endpoint);

  void write(ByteBuffer buffer);

  void close();

  boolean isConnected();
}

/*
 * BufferSink that hands each buffer to the output of the DownloadTask given at construction.
 */
package com.brarofen.net;

import com.brarofen.net.codec.BufferSink;

import java.io.IOException;
import java.nio.ByteBuffer;

class SocketWriter implements BufferSink {
  
  final DownloadTask connection;

  SocketWriter(DownloadTask conn) {
    connection = conn;
  }

  @Override
  public void write(ByteBuffer buf) throws IOException {
    connection.output.write(buf);
  }

}

package com.brarofen.net.codec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Sinks can be chained, as ChunkedDecoder passes chunk data on to another sink.
 */
public interface BufferSink {

  /** Takes all remaining bytes of buf. */
  void write(ByteBuffer buf) throws IOException;
}

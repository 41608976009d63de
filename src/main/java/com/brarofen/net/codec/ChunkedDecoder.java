package com.brarofen.net.codec;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Strips chunked transfer coding and passes the chunk data on. */
public class ChunkedDecoder implements BufferSink {

  private final BufferSink sink;
  private final StringBuilder line = new StringBuilder();
  /** Bytes left in the current chunk; -1 while reading a size line, -2 for the CRLF after data. */
  private long remaining = -1;
  private boolean trailer;
  private boolean done;

  public ChunkedDecoder(BufferSink sink) {
    this.sink = sink;
  }

  @Override
  public void write(ByteBuffer buf) throws IOException {
    while (buf.hasRemaining() && !done) {
      if (remaining > 0) {
        // The slice is bounded to the chunk, so the next size line never reaches the sink.
        ByteBuffer data = buf.slice();
        // Taking the min with buf.remaining() keeps the value within int range.
        data.limit((int) Math.min(remaining, buf.remaining()));
        buf.position(buf.position() + data.limit());
        remaining -= data.limit();
        sink.write(data);
        if (remaining == 0) {
          // -2 skips the CRLF that ends the data before the next size line.
          remaining = -2;
        }
        continue;
      }
      char c = (char) buf.get();
      if (c != '\n') {
        if (c != '\r') {
          line.append(c);
        }
        continue;
      }
      String text = line.toString().trim();
      line.setLength(0);
      if (remaining == -2) {
        remaining = -1;
      } else if (trailer) {
        // Trailer lines are skipped until the empty line that ends the message.
        done = text.isEmpty();
      } else {
        // The size is hex, with any ";" extension dropped, e.g. "1a;x=y" gives 26.
        remaining = Long.parseLong(text.split(";")[0].trim(), 16);
        if (remaining == 0) {
          trailer = true;
          remaining = -1;
        }
      }
    }
  }

  /** True once the last chunk and the trailer have been read. */
  public boolean isDone() {
    return done;
  }
}

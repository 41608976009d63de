/*
 * Stand-in for the native half of Fresco 0.6.1's memory layer, which the JVM host (Robolectric)
 * cannot load: Fresco ships its .so files built for Android only. Handed to Fresco through
 * ImagePipelineConfig.Builder.setPoolFactory. Encoded images are kept in byte arrays on the Java
 * heap instead of NativeMemoryChunks (libmemchunk), and Fresco's SoLoaderShim goes on where a
 * library can't be loaded, so the classes that only read constants beside their native methods
 * (nativecode.Bitmaps, on the static-image decode path) still load. What needs the native code
 * (WebP and GIF images, JPEG resize and rotate) fails on this host.
 */
package com.facebook.imagepipeline.memory;

import com.facebook.common.soloader.SoLoaderShim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HeapPoolFactory extends PoolFactory {

  static {
    SoLoaderShim.setHandler(new SoLoaderShim.Handler() {
      @Override public void loadLibrary(String libraryName) {
        try {
          System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
          // not built for this host
        }
      }
    });
  }

  private final PooledByteBufferFactory byteBufferFactory = new HeapByteBufferFactory();

  public HeapPoolFactory() {
    super(PoolConfig.newBuilder().build());
  }

  @Override public PooledByteBufferFactory getPooledByteBufferFactory() {
    return byteBufferFactory;
  }

  static class HeapByteBufferFactory implements PooledByteBufferFactory {

    @Override public PooledByteBuffer newByteBuffer(int size) {
      return new HeapByteBuffer(new byte[size]);
    }

    @Override public PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException {
      return newByteBuffer(inputStream, 16 * 1024);
    }

    @Override public PooledByteBuffer newByteBuffer(byte[] bytes) {
      return new HeapByteBuffer(bytes.clone());
    }

    @Override public PooledByteBuffer newByteBuffer(InputStream inputStream, int initialCapacity)
        throws IOException {
      HeapOutputStream out = new HeapOutputStream(initialCapacity);
      byte[] chunk = new byte[16 * 1024];
      int count;
      while ((count = inputStream.read(chunk)) != -1) {
        out.write(chunk, 0, count);
      }
      return out.toByteBuffer();
    }

    @Override public PooledByteBufferOutputStream newOutputStream() {
      return new HeapOutputStream(16 * 1024);
    }

    @Override public PooledByteBufferOutputStream newOutputStream(int initialCapacity) {
      return new HeapOutputStream(initialCapacity);
    }
  }

  static class HeapOutputStream extends PooledByteBufferOutputStream {
    private final ByteArrayOutputStream bytes;

    HeapOutputStream(int initialCapacity) {
      bytes = new ByteArrayOutputStream(Math.max(initialCapacity, 1));
    }

    @Override public void write(int oneByte) {
      bytes.write(oneByte);
    }

    @Override public void write(byte[] buffer, int offset, int count) {
      bytes.write(buffer, offset, count);
    }

    @Override public int size() {
      return bytes.size();
    }

    @Override public PooledByteBuffer toByteBuffer() {
      return new HeapByteBuffer(bytes.toByteArray());
    }
  }

  static class HeapByteBuffer implements PooledByteBuffer {
    private final byte[] bytes;
    private volatile boolean closed;

    HeapByteBuffer(byte[] bytes) {
      this.bytes = bytes;
    }

    @Override public int size() {
      return bytes.length;
    }

    @Override public byte read(int offset) {
      return bytes[offset];
    }

    @Override public void read(int offset, byte[] buffer, int bufferOffset, int length) {
      System.arraycopy(bytes, offset, buffer, bufferOffset, length);
    }

    /** There is no native memory behind these bytes. */
    @Override public long getNativePtr() {
      throw new UnsupportedOperationException("heap buffer");
    }

    /**
     * Closing only sets the flag, and reads after close still succeed here. Fresco's native pooled
     * buffer releases its memory on close and rejects any read after that.
     */
    @Override public void close() {
      closed = true;
    }

    @Override public boolean isClosed() {
      return closed;
    }
  }
}

/*
 * Non-blocking TCP connection registered with the shared SelectorLoop's selector, with itself
 * attached to the selection key. finishConnect, onReadable and onWritable are the package-private
 * entry points for selector readiness events. Each outcome goes to the ConnectionCallback. The
 * ready flag turns true only after finishConnect succeeds. Before that, reads and writes report an
 * error instead of touching the channel.
 */
package com.brarofen.net;

import com.brarofen.net.HttpException.Type;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class SocketConnection implements Connection {

  protected SocketChannel channel;

  protected SelectionKey key;

  protected final ConnectionCallback callback;

  /**
   * A single 64 KiB buffer is reused for every read. Reads append at its current position, and
   * onData receives it still in write mode, so the callback must flip it, consume it and compact
   * it.
   */
  protected ByteBuffer readBuffer;

  protected ByteBuffer writeBuffer;

  private boolean ready;

  public SocketConnection(ConnectionCallback callback) {
    this.callback = callback;
    readBuffer =
        ByteBuffer.allocate(2 * 1024 * 32);
  }

  @Override
  public void connect(InetSocketAddress endpoint) {
    try {
      channel = SocketChannel.open();
      channel.configureBlocking(false);
      // The channel is registered for OP_CONNECT before connect starts, so completion of the
      // connect is seen as a selector event.
      key = channel.register(SelectorLoop.getInstance().getSelector(), SelectionKey.OP_CONNECT);
      // Attaching the connection lets selector-side code find it from the key.
      key.attach(this);
      channel.connect(endpoint); // connect is async in nonblocking model
    } catch (IOException e) {
      callback.onError(new HttpException(Type.CONNECT_ERROR, e));
    }
  }

  @Override
  public void write(ByteBuffer buffer) {
    // Only the reference is kept. The caller must leave the buffer unchanged until onWritable
    // arrives, because partial writes continue from it.
    writeBuffer = buffer;
    onWritable();
  }

  @Override
  public void close() {
    ready = false;
    // A non-null key means the channel was opened and registered, so there is something to close.
    if (key != null) {
      key.cancel();
      try {
        channel.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean isConnected() {
    return channel != null && channel.isConnected();
  }

  void onReadable() {
    if (!ready) {
      callback.onError(new HttpException(Type.SOCKET_IO_ERROR, "NOT READY TO READ"));
      return;
    }
    int readCount;
    try {
      readCount = channel.read(readBuffer);
    } catch (IOException e) {
      callback.onError(new HttpException(Type.SOCKET_IO_ERROR, e));
      return;
    }
    // A count of -1 means the peer closed its side. close runs first, so ready is already false
    // when onEndOfStream fires.
    if (readCount < 0) {
      close();
      callback.onEndOfStream();
    } else {
      callback.onData(readBuffer);
    }
  }

  void onWritable() {
    if (!ready) {
      callback.onError(new HttpException(Type.SOCKET_IO_ERROR, "NOT READY TO WRITE"));
      return;
    }
    try {
      channel.write(writeBuffer);
      // After a partial write, OP_WRITE is added so the selector reports when more can be sent.
      // After a full write, OP_WRITE is removed and onWritable is posted through the loop rather
      // than called directly.
      if (writeBuffer.hasRemaining()) {
        key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
      } else {
        key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
        // notify the callback asynchronously
        SelectorLoop.getInstance().post(new WriteReadyTask(this));
      }
    } catch (IOException e) {
      callback.onError(new HttpException(Type.SOCKET_IO_ERROR, e));
    } catch (CancelledKeyException e) {
      callback.onError(new HttpException(Type.SOCKET_IO_ERROR, e));
    }
  }

  void finishConnect() {
    try {
      channel.finishConnect();
      // OP_CONNECT is replaced outright by OP_READ once the connect completes.
      key.interestOps(SelectionKey.OP_READ);
      // ready is set before onConnected, so the callback can write at once.
      ready = true;
      callback.onConnected();
    } catch (Exception e) {
      callback.onError(new HttpException(Type.CONNECT_ERROR, e));
    }
  }

}

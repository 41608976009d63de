/*
 * Sits between the raw SocketConnection and an SslConnection. Until handshakeDone is set,
 * transport events drive the TLS handshake. After that, received data is decrypted and writability
 * is passed on. Errors and end of stream go straight to the SslConnection's own callback.
 */
package com.brarofen.net;

import static com.brarofen.net.HttpException.Type.HTTPS_ERROR;

import java.io.IOException;
import java.nio.ByteBuffer;

class SslCallbackAdapter implements ConnectionCallback {

  final SslConnection connection;

  SslCallbackAdapter(SslConnection connection) {
    this.connection = connection;
  }

  @Override
  public void onConnected() {
    // A finished TCP connect only starts the handshake. The outer onConnected fires later, from
    // doHandshake, after the certificate check.
    connection.beginHandshake();
  }

  @Override
  public void onError(HttpException exp) {
    connection.callback.onError(exp);
  }

  @Override
  public void onEndOfStream() {
    connection.callback.onEndOfStream();
  }

  @Override
  public void onWritable() {
    if (connection.handshakeDone) {
      // Plaintext still left after the last wrap is wrapped and sent again. The outer callback is
      // told it may write only once appOutBuffer is drained.
      if (connection.appOutBuffer.hasRemaining()) {
        connection.write(connection.appOutBuffer);
      } else {
        connection.callback.onWritable();
      }
    } else {
      try {
        connection.doHandshake();
      } catch (IOException e) {
        connection.callback.onError(new HttpException(HTTPS_ERROR, e)); // handshake error
      }
    }
  }

  @Override
  public void onData(ByteBuffer data) {
    if (connection.handshakeDone) {
      connection.unwrap(data);
    } else {
      try {
        // The socket's read buffer becomes networkInBuffer, so the handshake sees the bytes just
        // received. SocketConnection reuses one read buffer, so this is the same object each time.
        connection.networkInBuffer = data;
        connection.doHandshake();
      } catch (IOException e) {
        connection.callback.onError(new HttpException(HTTPS_ERROR, e)); // handshake error
      }
    }
  }

}

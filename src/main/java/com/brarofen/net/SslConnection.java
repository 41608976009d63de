/*
 * TLS client connection layered over a SocketConnection using an SSLEngine. The transport's events
 * come back through an SslCallbackAdapter. After the TCP connect it runs the handshake, then
 * checks the peer chain against the platform's default trust managers and the host name before
 * reporting onConnected. After that, write encrypts plaintext into networkOutBuffer for the
 * transport, and unwrap decrypts received bytes into appInBuffer for the callback. Every instance
 * takes its engine from one shared static SSLContext.
 */
package com.brarofen.net;

import static com.brarofen.net.HttpException.Type.HTTPS_ERROR;

import android.os.Build;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

public class SslConnection implements Connection {
  private final SSLEngine engine;

  private final Connection transport;

  /**
   * Receives decrypted data and connection events. It is package-private so the adapter can
   * forward to it.
   */
  final ConnectionCallback callback;

  /** SSL buffers are allocated with 8k first and
   * extended to 1.5X if that is not enough
   */
  ByteBuffer networkInBuffer;

  private ByteBuffer networkOutBuffer;

  /**
   * Plaintext currently being sent. After each transport write completes, the adapter checks
   * hasRemaining to decide whether to wrap more.
   */
  ByteBuffer appOutBuffer;

  private ByteBuffer appInBuffer;

  private final String host;

  /** If sslContext create fail it will print stack trace and noting */
  static SSLContext sslContext = null;

  /**
   * Set only in doHandshake after verification succeeds. It switches the adapter from handshake
   * mode to data mode.
   */
  boolean handshakeDone;

  private SSLEngineResult.HandshakeStatus handshakeStatus;

  static {
    try {
      // On SDK 15 or lower the throw jumps to the fallback below. Newer versions use the platform
      // "Default" context. The fallback is a TLS context built around TrustAllManager. If that
      // also fails, sslContext stays null and the constructor's createSSLEngine call throws
      // NullPointerException.
      if (Build.VERSION.SDK_INT <= 15) {
        throw new Exception();
      } else {
        sslContext = SSLContext.getInstance("Default");
      }
    } catch (Exception e) {
      try {
        sslContext = SSLContext.getInstance("TLS");
        TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
        sslContext.init(null, trustManagers, null);
      } catch (Exception e1) {
        e.printStackTrace();
        e1.printStackTrace();
      }
    }
  }

  public SslConnection(ConnectionCallback callback, String host, int port) {
    engine = sslContext.createSSLEngine();
    SslEngineHelper.configure(engine, host, port);
    engine.setUseClientMode(true);
    this.callback = callback;
    this.host = host;
    // expandedCapacity(0) gives 8192 bytes for each network buffer.
    networkInBuffer = ByteBuffer.allocate(expandedCapacity(0));
    networkOutBuffer = ByteBuffer.allocate(expandedCapacity(0));
    appOutBuffer = ByteBuffer.allocate(0); // empty: nothing to send before write()
    // 64 KiB for decrypted data. It grows by half again on each overflow in unwrap or doHandshake.
    appInBuffer = ByteBuffer.allocate(65536);
    // The transport reports to the adapter, not to the outer callback, so every socket event
    // passes through the TLS layer first.
    transport = new SocketConnection(new SslCallbackAdapter(this));
  }

  @Override
  public void connect(InetSocketAddress endpoint) {
    transport.connect(endpoint);
  }

  @Override
  public void write(ByteBuffer buffer) {
    appOutBuffer = buffer;
    SSLEngineResult result;
    // Each call clears the output buffer, encrypts from the plaintext's current position, flips,
    // and hands the result to the transport. Any plaintext left over is wrapped on the next
    // adapter onWritable.
    networkOutBuffer.clear();
    try {
      result = engine.wrap(buffer, networkOutBuffer);
    } catch (SSLException e) {
      callback.onError(new HttpException(HTTPS_ERROR, e));
      return;
    }
    networkOutBuffer.flip();
    transport.write(networkOutBuffer);
    switch (result.getStatus()) {
      case BUFFER_OVERFLOW:
        // The empty buffer has already been handed to the transport. Once that write completes,
        // the adapter sees plaintext left and calls write again with the larger buffer, for
        // example 8192 growing to 12288.
        networkOutBuffer = ByteBuffer.allocate(expandedCapacity(networkOutBuffer.capacity()));
        break;
      case OK:
        if (result.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NEED_TASK) {
          runDelegatedTasks();
        }
        break;
      default:
        callback.onError(new HttpException(HTTPS_ERROR, "wrapFail"));
        break;
    }
  }

  @Override
  public void close() {
    transport.close();
  }

  @Override
  public boolean isConnected() {
    return transport.isConnected();
  }

  /** This is a loop until buffer is empty */
  final void unwrap(ByteBuffer data) {
    SSLEngineResult result;
    // data arrives in write mode, so position 0 means nothing is buffered. Each pass flips it to
    // read, unwraps, then compacts it back so that a partial record stays at the front.
    while (data.position() != 0) {
      data.flip();
      appInBuffer.clear();
      try {
        result = engine.unwrap(data, appInBuffer);
      } catch (SSLException e) {
        callback.onError(new HttpException(HTTPS_ERROR, e));
        return;
      }
      data.compact();
      switch (result.getStatus()) {
        case BUFFER_OVERFLOW:
          // Nothing was consumed, so the loop retries the same bytes with a buffer half again as
          // large.
          appInBuffer = ByteBuffer.allocate(expandedCapacity(appInBuffer.capacity()));
          break;
        case OK: // fall through
        case BUFFER_UNDERFLOW:
          // The callback gets appInBuffer in write mode on both OK and underflow. On underflow it
          // may hold no new bytes.
          callback.onData(appInBuffer);
          if (result.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NEED_TASK) {
            runDelegatedTasks();
          }
          // Underflow means the bytes left are an incomplete record. Decoding waits for the next
          // socket read.
          if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
            return;
          }
          break;
        default:
          callback.onError(new HttpException(HTTPS_ERROR, "unwrapFail"));
          return;
      }
    }
  }

  private int expandedCapacity(int current) {
    // For example, 0 gives 0x2000 (8192), 8192 gives 12288, and 12288 gives 18432.
    int expand = current * 3 / 2;
    if (expand == 0) {
      return 0x2000;
    }
    return expand;
  }

  final void beginHandshake() {
    try {
      // Any failure here, including one thrown inside doHandshake, is reported to the callback.
      engine.beginHandshake();
      handshakeStatus = engine.getHandshakeStatus();
      doHandshake();
    } catch (Exception e) {
      callback.onError(new HttpException(HTTPS_ERROR, e));
    }
  }

  final void doHandshake() throws SSLException {
    // Steps the engine through its handshake states. It returns to wait for the network after
    // sending a record or when more input is needed. It finishes at FINISHED or NOT_HANDSHAKING
    // with the certificate check.
    while (!handshakeDone) {
      switch (handshakeStatus) {
        case NOT_HANDSHAKING:
        case FINISHED:
          TrustManager[] managers;
          // A null KeyStore makes the factory use the platform's default trust store, whatever
          // context the engine came from.
          try {
            TrustManagerFactory tmFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmFactory.init((KeyStore) null);
            managers = tmFactory.getTrustManagers();
          } catch (Exception e) {
            callback.onError(new HttpException(HTTPS_ERROR, e));
            return;
          }
          Exception exp = null;
          boolean verified = false;
          // Each trust manager is tried in turn. The first one that accepts the chain, with names
          // in certs[0] matching host, completes the handshake. If none does, the last exception
          // is reported.
          for (TrustManager manager : managers) {
            try {
              X509TrustManager tm = (X509TrustManager) manager;
              X509Certificate[] certs = (X509Certificate[]) engine.getSession()
                  .getPeerCertificates();
              tm.checkServerTrusted(certs, "SSL");
              StrictHostnameVerifier verifier = new StrictHostnameVerifier();
              verifier.verify(host, StrictHostnameVerifier.getCNs(certs[0]),
                  StrictHostnameVerifier.getDNSSubjectAlts(certs[0]));
              verified = true;
              break;
            } catch (GeneralSecurityException e) {
              exp = e;
            } catch (SSLException e) {
              exp = e;
            }
          }
          if (verified) {
            handshakeDone = true;
            callback.onConnected();
            return;
          } else {
            callback.onError(new HttpException(HTTPS_ERROR, exp));
            return;
          }
        case NEED_WRAP:
          networkOutBuffer.clear();
          // During the handshake appOutBuffer is normally the empty buffer from the constructor.
          // The engine still produces handshake records.
          SSLEngineResult wrapResult = engine.wrap(appOutBuffer, networkOutBuffer);
          networkOutBuffer.flip();
          switch (wrapResult.getStatus()) {
            case BUFFER_OVERFLOW:
              // The wrap is retried by continue with the same status and a larger buffer.
              networkOutBuffer = ByteBuffer.allocate(expandedCapacity(networkOutBuffer.capacity()));
              break;
            case OK:
              handshakeStatus = wrapResult.getHandshakeStatus();
              // One record is sent and the method returns. Once that write drains, the adapter's
              // onWritable calls doHandshake again.
              transport.write(networkOutBuffer);
              return;
            case CLOSED:
              callback.onError(new HttpException(HTTPS_ERROR, "wrapFailed"));
              return;
            default:
              break;
          }
          continue;
        // Breaks out to runDelegatedTasks at the bottom of the loop.
        case NEED_TASK:
          break;
        case NEED_UNWRAP:
          // No received bytes are buffered yet, so it waits for the adapter's next onData.
          if (networkInBuffer.position() == 0) {
            networkInBuffer.clear();
            return;
          } else {
            // The same flip, unwrap and compact sequence as in unwrap, so any partial record is
            // kept for the next read.
            networkInBuffer.flip();
            SSLEngineResult unwrapResult = engine.unwrap(networkInBuffer, appInBuffer);
            networkInBuffer.compact();
            switch (unwrapResult.getStatus()) {
              case BUFFER_UNDERFLOW:
                return;
              case BUFFER_OVERFLOW:
                // After growing, the break leads to runDelegatedTasks, which reloads the handshake
                // status before the retry.
                appInBuffer = ByteBuffer.allocate(expandedCapacity(appInBuffer.capacity()));
                break;
              case OK:
                // The status is taken from the result and the loop goes on without running tasks.
                handshakeStatus = unwrapResult.getHandshakeStatus();
                continue;
              case CLOSED:
                callback.onError(new HttpException(HTTPS_ERROR, "unwrapFailed"));
                return;
              default:
                break;
            }
            break;
          }
        default:
          // NEED_UNWRAP never reaches this point, since both of its branches exit the switch. Only
          // statuses not listed above end up here.
          throw new IllegalStateException("ssl.invalidStatus");
      }
      // Runs after NEED_TASK or buffer growth and refreshes the status from the engine.
      handshakeStatus = runDelegatedTasks();
    }
  }

  private SSLEngineResult.HandshakeStatus runDelegatedTasks() {
    Runnable task;
    // Runs each delegated task on the current thread until the engine has none left.
    while ((task = engine.getDelegatedTask()) != null) {
      task.run();
    }
    return engine.getHandshakeStatus();
  }
}

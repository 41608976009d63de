/*
 * Drives one resumable GET from endpoint lookup to a finished file. execute builds the request
 * head and resolves the address on the calling thread, then posts the connect to the SelectorLoop;
 * the connection then calls back onConnected, onData, onEndOfStream and onError on that loop.
 * onData gathers the response head, onHeaders opens the temp file and builds the body sink, and
 * checkBodyDone decides completion. The finished flag makes sure that only one of complete and
 * onError takes effect, and each reports through client.notifyListener.
 */
package com.brarofen.net;

import android.net.Uri;
import android.os.SystemClock;

import com.brarofen.net.HttpException.Type;
import com.brarofen.net.codec.BufferSink;
import com.brarofen.net.codec.ChunkedDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * One GET and its response. execute() resolves the endpoint (the JVM's proxy for http URLs) on a
 * pool thread; everything after runs on the SelectorLoop.
 */
class HttpTransaction implements ConnectionCallback {

  /**
   * Event codes for notifyListener; CONNECTED is followed by COMPLETED or FAILED.
   */
  static final int CONNECTED = 1;
  static final int COMPLETED = 2;
  static final int FAILED = 3;

  /**
   * One char per byte both ways: the request head is encoded with it, and onData maps each
   * response byte to a char the same way.
   */
  private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

  final AsyncHttpClient client;

  final long id;

  final AsyncHttpRequest request;

  final ConnectionHolder holder;

  /**
   * Set by AsyncHttpClient.cancel on the caller's thread and read on the selector loop and the
   * main thread.
   */
  volatile boolean canceled;

  private final StringBuilder head = new StringBuilder();

  private boolean headersDone;

  /**
   * Once set, later data, end of stream and errors are ignored.
   */
  private boolean finished;

  /**
   * Set on the selector loop just before connect and written in onConnected.
   */
  private ByteBuffer pendingHead;

  private BufferSink body;

  private long beginTime;

  HttpTransaction(AsyncHttpClient client, long id, AsyncHttpRequest request,
      ConnectionHolder holder) {
    this.client = client;
    this.id = id;
    this.request = request;
    this.holder = holder;
  }

  void execute() {
    HttpResponse response = request.response;
    beginTime = SystemClock.uptimeMillis();
    response.setUrl(request.url);
    response.tracker.begin(request.url);
    try {
      Uri uri = Uri.parse(request.url);
      String host = uri.getHost();
      if (host == null) {
        throw new HttpException(Type.INVALID_URL, request.url);
      }
      int port = HttpUtils.resolvePort(uri);
      // Only plain http goes through a proxy; https always connects directly.
      boolean ssl = "https".equalsIgnoreCase(uri.getScheme());
      InetSocketAddress proxy = ssl ? null : findProxy();
      String path = uri.getEncodedPath() == null || uri.getEncodedPath().isEmpty()
          ? "/" : uri.getEncodedPath();
      if (uri.getEncodedQuery() != null) {
        path += "?" + uri.getEncodedQuery();
      }
      long resumeFrom = request.output.existingBytes();
      Headers headers = request.headers;
      // The port is appended only when the URL spelled one out.
      headers.setHeader("Host", uri.getPort() == -1 ? host : host + ":" + port);
      headers.setHeader("User-Agent", HttpUtils.userAgent());
      // The server ends the body by closing, which onEndOfStream accepts as completion when no
      // length is given.
      headers.setHeader("Connection", "close");
      // Resumes a partial temp file, e.g. 1000 bytes on disk sends "Range: bytes=1000-".
      if (resumeFrom > 0) {
        headers.setHeader("Range", "bytes=" + resumeFrom + "-");
      }
      // Through a proxy the request target is the absolute URL; direct requests use the path.
      final byte[] requestHead = headers.serializeWithStatus(
          "GET " + (proxy != null ? request.url : path) + " HTTP/1.1").getBytes(LATIN1);
      InetAddress address;
      try {
        // A blocking lookup of the proxy host when there is one, otherwise of the URL host.
        address = InetAddress.getByName(proxy != null ? proxy.getHostString() : host);
      } catch (UnknownHostException e) {
        throw new HttpException(Type.DNS_ERROR, e);
      }
      response.setIp(address.getHostAddress());
      response.tracker.recordIp(address.getHostAddress());
      final InetSocketAddress endpoint =
          new InetSocketAddress(address, proxy != null ? proxy.getPort() : port);
      final Connection connection = ssl ? new SslConnection(this, host, port)
          : new SocketConnection(this);
      SelectorLoop.getInstance().post(new Runnable() {
        @Override
        public void run() {
          // A cancel that arrived before this task ran means no connection is ever opened.
          if (canceled) {
            return;
          }
          // Set on the loop thread, so a close posted by cancel afterwards finds it.
          holder.connection = connection;
          pendingHead = ByteBuffer.wrap(requestHead);
          connection.connect(endpoint);
        }
      });
    } catch (HttpException e) {
      onError(e);
    } catch (RuntimeException e) {
      // Runtime failures while parsing the URL or building the head count as an invalid URL.
      onError(new HttpException(Type.INVALID_URL, e));
    }
  }

  private InetSocketAddress findProxy() {
    // The first HTTP proxy the default selector offers is used; null means connect directly.
    for (Proxy proxy : ProxySelector.getDefault().select(URI.create(request.url))) {
      if (proxy.type() == Proxy.Type.HTTP) {
        return (InetSocketAddress) proxy.address();
      }
    }
    return null;
  }

  @Override
  public void onConnected() {
    request.response.tracker.recordConnect();
    holder.connection.write(pendingHead);
  }

  @Override
  public void onWritable() {
    // the request is sent; the response comes through onData
  }

  @Override
  public void onData(ByteBuffer buffer) {
    // Read what the connection filled; the buffer is cleared again at the end.
    buffer.flip();
    try {
      // The head is read one byte at a time so that bytes after the blank line stay in the buffer
      // for the body.
      while (!headersDone && buffer.hasRemaining()) {
        head.append((char) (buffer.get() & 0xff));
        if (head.length() >= 4 && head.lastIndexOf("\r\n\r\n") == head.length() - 4) {
          onHeaders();
        }
      }
      // onHeaders may already have completed, e.g. with a Content-Length of 0.
      if (!finished && headersDone && buffer.hasRemaining()) {
        body.write(buffer);
        checkBodyDone();
      }
    } catch (IOException e) {
      onError(new HttpException(Type.FILE_IO_ERROR, e));
    } catch (HttpException e) {
      onError(e);
    } catch (RuntimeException e) {
      onError(new HttpException(Type.SOCKET_IO_ERROR, e));
    }
    buffer.clear();
  }

  private void onHeaders() throws IOException, HttpException {
    headersDone = true;
    HttpResponse response = request.response;
    String[] lines = head.toString().split("\r\n");
    // Limit 3 keeps the reason phrase whole: "HTTP/1.1 206 Partial Content" gives status[1] "206";
    // a malformed line ends in onData as SOCKET_IO_ERROR.
    String[] status = lines[0].split(" ", 3);
    response.setStatusCode(Integer.parseInt(status[1]));
    for (int i = 1; i < lines.length; i++) {
      response.getHeaders().addHeaderLine(lines[i]);
    }
    response.tracker.recordHeaders();
    int code = response.getStatusCode();
    if (code != 200 && code != 206) {
      throw new HttpException(Type.STATUS_CODE_ERROR, lines[0]);
    }
    response.setContentLength(response.parseContentLength());
    // a 200 to a range request carries the whole file again
    request.output.open(code == 206);
    // An append-mode channel starts at the file size, so a 206 over 1000 resumed bytes gives 1000
    // and a 200 gives 0.
    request.startOffset = request.output.writtenBytes();
    request.downloadedBytes = request.startOffset;
    body = new SocketWriter(request.output);
    if (response.isChunked()) {
      body = new ChunkedDecoder(body);
    }
    // Posted before any COMPLETED to the same handler, so the listener always hears connected
    // first.
    client.notifyListener(this, CONNECTED);
    checkBodyDone();
  }

  private void checkBodyDone() throws IOException {
    request.downloadedBytes = request.output.writtenBytes();
    long length = request.response.getContentLength();
    if (body instanceof ChunkedDecoder ? ((ChunkedDecoder) body).isDone()
        : length >= 0 && request.downloadedBytes - request.startOffset >= length) {
      complete();
    }
  }

  private void complete() throws IOException {
    finished = true;
    close();
    request.output.finish();
    request.response.tracker.recordBody();
    request.response.setDuration(SystemClock.uptimeMillis() - beginTime);
    client.notifyListener(this, COMPLETED);
  }

  @Override
  public void onEndOfStream() {
    if (finished) {
      return;
    }
    try {
      // End of stream is success only for a body that has neither a length nor chunking; anything
      // else is a truncated response.
      if (headersDone && request.response.getContentLength() < 0
          && !request.response.isChunked()) {
        complete();
      } else {
        onError(new HttpException(Type.SOCKET_IO_ERROR, "unexpected end of stream"));
      }
    } catch (IOException e) {
      onError(new HttpException(Type.FILE_IO_ERROR, e));
    }
  }

  @Override
  public void onError(HttpException exp) {
    if (finished) {
      return;
    }
    // Set before close so that callbacks triggered by closing are ignored.
    finished = true;
    close();
    request.response.setException(exp);
    client.notifyListener(this, FAILED);
  }

  void close() {
    holder.close();
    holder.connection = null;
    request.output.close();
  }
}

/*
 * Decodes a Wire protobuf message of the given class from the response body. It asks for gzip and
 * unzips only when Content-Encoding names gzip. URL building, caching and listener handling come
 * from CachedRequest.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ProtobufRequest<T extends Message> extends CachedRequest {

  private static final Wire wire = new Wire();

  private final Class<T> messageClass;

  /**
   * Accept-Encoding goes in as an extra header, so it overrides a context header of the same name.
   */
  public ProtobufRequest(int method, String url, Map<String, String> params,
      RequestContext requestContext, Class<T> messageClass, Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    super(method, url, params, requestContext, listener, errorListener);
    this.messageClass = messageClass;
    addHeader("Accept-Encoding", "gzip");
  }

  protected T parseMessage(NetworkResponse response) throws IOException {
    String encoding = response.headers.get("Content-Encoding");
    if (encoding != null && encoding.contains("gzip")) {
      // If parsing throws, the stream is left open and the exception propagates, and CachedRequest
      // turns it into a ParseError.
      GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(response.data));
      T data = wire.parseFrom(gzin, messageClass);
      gzin.close();
      return data;
    }
    // Without gzip, the raw bytes are parsed directly.
    return wire.parseFrom(response.data, messageClass);
  }

  @Override
  protected Object parseResponse(NetworkResponse response) throws IOException {
    return parseMessage(response);
  }
}

/*
 * An exception whose Type names the stage that failed, from a bad URL through DNS, connecting,
 * socket, TLS and status to file writing.
 */
package com.brarofen.net;

public class HttpException extends Exception {

  public enum Type {
    INVALID_URL, DNS_ERROR, CONNECT_ERROR, SOCKET_IO_ERROR, HTTPS_ERROR, STATUS_CODE_ERROR,
    FILE_IO_ERROR
  }

  private final Type type;

  public HttpException(Type type, String message) {
    super(message);
    this.type = type;
  }

  public HttpException(Type type, Throwable cause) {
    super(cause);
    this.type = type;
  }

  public Type getType() {
    return type;
  }
}

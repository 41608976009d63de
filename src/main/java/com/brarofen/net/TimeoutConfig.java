/*
 * Setters for the four timeouts of a request: connect, read, write and total.
 */
package com.brarofen.net;

public interface TimeoutConfig {

  void setConnectTimeout(long timeout);

  void setReadTimeout(long timeout);

  void setWriteTimeout(long timeout);

  void setTotalTimeout(long timeout);

}

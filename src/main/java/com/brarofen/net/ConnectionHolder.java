package com.brarofen.net;

/** The connection a transaction runs on, set once the endpoint is known. */
class ConnectionHolder {

  /**
   * Null until the SelectorLoop task sets it and again after close; close() handles both.
   */
  Connection connection;

  void close() {
    if (connection != null) {
      connection.close();
    }
  }
}

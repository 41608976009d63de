/*
 * Posted through SelectorLoop by SocketConnection once a write fully drains, so the callback's
 * onWritable runs later instead of inside the write call.
 */
package com.brarofen.net;

class WriteReadyTask implements Runnable {

  final SocketConnection connection;

  WriteReadyTask(SocketConnection connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    connection.callback.onWritable();
  }

}

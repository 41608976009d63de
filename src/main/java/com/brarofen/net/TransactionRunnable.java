/*
 * Runnable that calls execute on its HttpTransaction. The ConnectionHolder is stored beside it.
 */
package com.brarofen.net;

class TransactionRunnable implements Runnable {

  final ConnectionHolder connection;

  final HttpTransaction transaction;

  TransactionRunnable(ConnectionHolder connection, HttpTransaction transaction) {
    this.connection = connection;
    this.transaction = transaction;
  }

  @Override
  public void run() {
    transaction.execute();
  }

}

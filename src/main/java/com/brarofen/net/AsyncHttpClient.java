/*
 * Starts GET downloads and reports their lifecycle to one RequestListener on the main thread.
 * execute assigns an id, keeps the transaction in a concurrent map, posts onRequestStart and hands
 * the transaction to the normal-priority pool; the transaction later reports through
 * notifyListener. An entry stays mapped until a completed or failed event is delivered or cancel
 * removes it, after which getRequest returns null.
 */
package com.brarofen.net;

import android.os.Handler;
import android.os.Looper;

import com.brarofen.base.utils.ThreadPool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs requests on the SelectorLoop (names are resolved on a pool thread first) and tells its
 * listener about them on the main thread.
 */
public class AsyncHttpClient {

  /**
   * Static, so ids are unique across every client in the process; the first id is 1.
   */
  private static final AtomicLong nextId = new AtomicLong();

  private final RequestListener listener;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private final Map<Long, HttpTransaction> transactions =
      new ConcurrentHashMap<Long, HttpTransaction>();

  public AsyncHttpClient(RequestListener listener) {
    this.listener = listener;
  }

  public long execute(AsyncHttpRequest request) {
    final long id = nextId.incrementAndGet();
    ConnectionHolder holder = new ConnectionHolder();
    HttpTransaction transaction = new HttpTransaction(this, id, request, holder);
    // Stored before the pool task is queued, so cancel and getRequest work as soon as the id is
    // returned.
    transactions.put(id, transaction);
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onRequestStart(id);
      }
    });
    ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(new TransactionRunnable(holder, transaction));
    return id;
  }

  public AsyncHttpRequest getRequest(long id) {
    HttpTransaction transaction = transactions.get(id);
    return transaction == null ? null : transaction.request;
  }

  /** Stops the request; its listener hears no more of it. */
  public void cancel(long id) {
    final HttpTransaction transaction = transactions.remove(id);
    if (transaction != null) {
      transaction.canceled = true;
      // close runs on the selector loop, the thread that runs every other connection step.
      SelectorLoop.getInstance().post(new Runnable() {
        @Override
        public void run() {
          transaction.close();
        }
      });
    }
  }

  void notifyListener(final HttpTransaction transaction, final int event) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Checked at delivery on the main thread, so events queued before the cancel are dropped
        // as well.
        if (transaction.canceled) {
          return;
        }
        if (event == HttpTransaction.CONNECTED) {
          listener.onRequestConnected(transaction.id);
        } else if (event == HttpTransaction.COMPLETED) {
          listener.onRequestCompleted(transaction.id);
        } else {
          listener.onRequestFailed(transaction.id);
        }
        // CONNECTED leaves the entry in place; only a completed or failed event removes it.
        if (event != HttpTransaction.CONNECTED) {
          transactions.remove(transaction.id);
        }
      }
    });
  }
}

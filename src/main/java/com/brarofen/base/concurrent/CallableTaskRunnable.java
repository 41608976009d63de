package com.brarofen.base.concurrent;

import java.util.concurrent.Callable;

/**
 * A generic task runnable that wraps a {@link Callable} so that the result
 * is dispatched back through the {@link ExecutorFuture}.
 *
 */
class CallableTaskRunnable implements Runnable {
  final CachedThreadPoolExecutorWithCapacity executor;
  final Callable callable;
  final ExecutorFuture future;

  CallableTaskRunnable(CachedThreadPoolExecutorWithCapacity threadPoolExecutorMod,
      Callable callable, ExecutorFuture future) {
    this.executor = threadPoolExecutorMod;
    this.callable = callable;
    this.future = future;
  }

  @SuppressWarnings("unchecked")
  public void run() {
    try {
      // If call() throws, the future completes with a null result so get() does not block.
      Object result = callable.call();
      future.setResult(result);
    } catch (Exception e) {
      e.printStackTrace();
      future.setResult(null);
    }
  }
}

package com.brarofen.base.concurrent;

/**
 * A generic task runnable that wraps a {@link Runnable} so that the result
 * is dispatched back through the {@link ExecutorFuture}.
 *
 */
class RunnableWithResult implements Runnable {
  final CachedThreadPoolExecutorWithCapacity executor;
  final Runnable runnable;
  final ExecutorFuture future;
  final Object result;

  RunnableWithResult(CachedThreadPoolExecutorWithCapacity executor, 
      Runnable runnable, ExecutorFuture future, Object result) {
    this.executor = executor;
    this.runnable = runnable;
    this.future = future;
    this.result = result;
  }

  @SuppressWarnings("unchecked")
  public void run() {
    try {
      runnable.run();
      // The result is fixed at construction; a throwing runnable completes the future with null
      // so that get() does not wait forever.
      future.setResult(result);
    } catch (Exception e) {
      e.printStackTrace();
      future.setResult(null);
    }
  }
}

/*
 * Executor that puts every task on one unbounded queue and, on each execute call, starts a new
 * WorkerThread while fewer than maxThreads are registered, so threads appear only as work arrives.
 * The submit variants wrap the task together with an ExecutorFuture and route both through run.
 * cancel lets a caller remove a task still waiting in the queue or interrupt the worker currently
 * running it. runningThreads is guarded by its own monitor in both execute and cancel.
 */
package com.brarofen.base.concurrent;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs tasks on at most maxThreads {@link WorkerThread}s, started as work arrives. A worker
 * that finds no task for cacheTimeMs retires.
 */
public class CachedThreadPoolExecutorWithCapacity implements Executor {

  final int maxThreads;
  final long cacheTimeMs;
  final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
  final Set<WorkerThread> runningThreads = new HashSet<WorkerThread>();
  volatile boolean isShutdown;

  public CachedThreadPoolExecutorWithCapacity(int maxThreads, long cacheTimeMs) {
    this.maxThreads = maxThreads;
    this.cacheTimeMs = cacheTimeMs;
  }

  @Override
  public void execute(Runnable task) {
    synchronized (runningThreads) {
      // Queued before any worker starts so the new worker finds it; the unbounded queue never
      // rejects an offer.
      queue.offer(task);
      // For example, with maxThreads 2 and two registered workers the task only waits in the
      // queue.
      if (runningThreads.size() < maxThreads) {
        WorkerThread worker = new WorkerThread(this);
        runningThreads.add(worker);
        worker.start();
      }
    }
  }

  public <T> Future<T> submit(Callable<T> callable) {
    ExecutorFuture<T> future = new ExecutorFuture<T>(this);
    return run(future, new CallableTaskRunnable(this, callable, future));
  }

  public Future<?> submit(Runnable runnable) {
    ExecutorFuture<Object> future = new ExecutorFuture<Object>(this);
    return run(future, new RunnableFutureTask(this, runnable, future));
  }

  public <T> Future<T> submit(Runnable runnable, T result) {
    ExecutorFuture<T> future = new ExecutorFuture<T>(this);
    return run(future, new RunnableWithResult(this, runnable, future, result));
  }

  private <T> Future<T> run(ExecutorFuture<T> future, Runnable task) {
    // Set before execute so the future already knows its task if it is cancelled right away.
    future.setRunnable(task);
    execute(task);
    return future;
  }

  /**
   * Takes a waiting task off the queue, or interrupts the worker running it if allowed.
   * Returns whether either happened.
   */
  boolean cancel(Runnable task, boolean mayInterruptIfRunning) {
    // Success here means the task never started.
    if (queue.remove(task)) {
      return true;
    }
    if (mayInterruptIfRunning) {
      synchronized (runningThreads) {
        for (WorkerThread worker : runningThreads) {
          // Compared by identity: only the exact object handed to execute matches.
          if (worker.getCurrentTask() == task) {
            worker.interrupt();
            return true;
          }
        }
      }
    }
    return false;
  }
}

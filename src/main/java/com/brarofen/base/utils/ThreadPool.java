package com.brarofen.base.utils;

import com.brarofen.base.concurrent.CachedThreadPoolExecutorWithCapacity;

import java.util.concurrent.Executor;

public final class ThreadPool {

  /** Background work at normal thread priority; idle threads retire after a minute. */
  public static final Executor NORMAL_PRIOR_EXECUTOR =
      new CachedThreadPoolExecutorWithCapacity(4, 60000L);

  /**
   * Holds only static executors, so it is never instantiated.
   */
  private ThreadPool() {}
}

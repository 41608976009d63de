package com.brarofen.nirvana.utils;

/**
 * Spare objects by type: acquire gives back one released before, or null.
 */
public class ObjectPool<T> {
  private final RecyclerPool<T> pool = new RecyclerPool<T>();

  public T acquire(int type) {
    return pool.obtain(type);
  }

  /**
   * Releasing null does nothing. acquire gives null when the type has none spare.
   */
  public void release(int type, T object) {
    pool.put(type, object);
  }
}

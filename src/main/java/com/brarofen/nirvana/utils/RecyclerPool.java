package com.brarofen.nirvana.utils;

import android.util.SparseArray;

import java.util.LinkedList;

/**
 * Spare objects by view type, for reuse by the next one of that type.
 */
public class RecyclerPool<T> {
  private final SparseArray<LinkedList<T>> pools = new SparseArray<LinkedList<T>>();

  /**
   * Null when none of this type is spare.
   */
  public T obtain(int viewType) {
    LinkedList<T> pool = pools.get(viewType);
    // Oldest first: poll takes from the head, and put adds at the tail.
    return pool == null ? null : pool.poll();
  }

  public void put(int viewType, T object) {
    // Null is never stored, so a null from obtain always means none is spare.
    if (object == null) {
      return;
    }
    LinkedList<T> pool = pools.get(viewType);
    if (pool == null) {
      pool = new LinkedList<T>();
      pools.put(viewType, pool);
    }
    pool.add(object);
  }
}

package com.brarofen.shared_storage;

/**
 * An element of a {@link ListSharedStorage}, identified by its key.
 */
public interface ListElementFactory<K> {

  /**
   * Must not be null: ListSharedStorage calls equals on stored keys.
   */
  K key();
}

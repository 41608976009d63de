package com.brarofen.nirvana.download.storage;

/**
 * Result of one write to the download database.
 */
public interface ResultCallback {

  /**
   * Called on the database thread; false when the write failed or a delete found no row.
   */
  void onResult(boolean success);
}

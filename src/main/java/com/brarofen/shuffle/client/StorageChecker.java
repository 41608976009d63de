/*
 * Contract with one boolean query; ExternalStorageChecker is the shown implementation.
 */
package com.brarofen.shuffle.client;

public interface StorageChecker {

    boolean isAvailable();

}

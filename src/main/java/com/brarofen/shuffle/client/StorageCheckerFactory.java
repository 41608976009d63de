/*
 * Static factory returning a new ExternalStorageChecker on each create call.
 */
package com.brarofen.shuffle.client;

@Deprecated
public class StorageCheckerFactory {
    
    public static final StorageChecker create() {
        return new ExternalStorageChecker();
    }

}

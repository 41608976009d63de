package com.brarofen.shuffle.client;

import android.os.Environment;
import android.os.StatFs;

/**
 * Reports true when the data partition has less than 256 MB free and external storage is mounted.
 */
public class ExternalStorageChecker implements StorageChecker {

    @Override
    public boolean isAvailable() {
        return getAvailableDataBytes() < NEED_FREE_DATA_SIZE
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getAvailableDataBytes() {
        long availableBytes;
        StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
        // Casting to long before multiplying keeps large partitions from overflowing an int. For
        // example, 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes.
        availableBytes = (long)statfs.getAvailableBlocks() * statfs.getBlockSize();
        return availableBytes;
    }

    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes, which still fits in an int.
     */
    public static final long NEED_FREE_DATA_SIZE = 1024 * 1024 * 256;

}

package com.brarofen.base.utils;

import java.io.File;

public final class FileUtil {

  private FileUtil() {}

  public static boolean exists(String path) {
    // A null path gives false rather than throwing.
    return path != null && new File(path).exists();
  }

  /** Deletes one file; a directory is left alone. */
  public static boolean deleteFile(String path) {
    File file = new File(path);
    return file.isFile() && file.delete();
  }

  /** Deletes a file, or a directory with everything under it. */
  public static boolean deletePath(String path) {
    return delete(new File(path));
  }

  private static boolean delete(File file) {
    // listFiles is null for a plain file, so the recursion stops there.
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        // Children go first because File.delete fails on a non-empty directory. A failure below
        // shows only in the final delete.
        delete(child);
      }
    }
    return file.delete();
  }

  /** Total size in bytes of the file system that holds the path. */
  public static long getAllBytes(String path) {
    return new File(path).getTotalSpace();
  }
}

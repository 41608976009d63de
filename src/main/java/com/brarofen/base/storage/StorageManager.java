package com.brarofen.base.storage;

import android.support.v4.content.ContextCompat;

import com.brarofen.base.config.GlobalConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The external storage volumes the app can use.
 */
public final class StorageManager {

  private static final StorageManager INSTANCE = new StorageManager();

  private StorageManager() {}

  public static StorageManager getInstance() {
    return INSTANCE;
  }

  /**
   * Root directories of the mounted external storage volumes, the primary one first, e.g.
   * "/storage/emulated/0".
   */
  public List<String> getExternalStorageDirectories() {
    List<String> directories = new ArrayList<String>();
    // One app files directory is returned per volume. An entry is null for a volume that is not
    // mounted.
    for (File dir : ContextCompat.getExternalFilesDirs(GlobalConfig.getAppContext(), null)) {
      if (dir != null) {
        String path = dir.getAbsolutePath();
        // Cutting at /Android/data/ gives the volume root, e.g.
        // /storage/emulated/0/Android/data/x/files gives /storage/emulated/0.
        int appPart = path.indexOf("/Android/data/");
        directories.add(appPart == -1 ? path : path.substring(0, appPart));
      }
    }
    return directories;
  }
}

package com.brarofen.udid;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.ThreadPool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.UUID;

/**
 * The device id. It is made once, a random UUID, and kept in the default shared preferences and
 * in a file under /data/local/tmp that outlives the app's data. Later calls return the kept
 * value; either copy restores the other.
 */
public final class UDIDUtil {

  private static final String TAG = "UDIDUtil";
  private static final String PREF_KEY = "udid";
  private static final String UDID_FILE = "/data/local/tmp/.wdj_config/.udid";
  /** Type for {@link #storeUdid}: write the preferences. */
  private static final int TYPE_PREFS = 0;
  /** Type for {@link #storeUdid}: write the file. */
  private static final int TYPE_FILE = 1;

  /** The id this process has read or made. */
  static String udid;

  private UDIDUtil() {}

  /**
   * Synchronized so two first calls cannot make two different ids.
   */
  public static synchronized String getUDID(Context context) {
    if (udid == null) {
      String stored =
          PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY, null);
      String inFile = readUdidFile();
      // The preferences win when both copies are set and differ. The file is then rewritten to
      // match them.
      if (!TextUtils.isEmpty(stored)) {
        udid = stored;
      } else if (!TextUtils.isEmpty(inFile)) {
        udid = inFile;
      } else {
        // A random UUID with its dashes removed, which leaves 32 hex digits.
        udid = UUID.randomUUID().toString().replace("-", "");
      }
      // Only a copy that differs from the chosen id is rewritten. The writes run on pool threads,
      // after this method may already have returned.
      if (!udid.equals(stored)) {
        ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(new UdidCacheRunnable(context, udid, TYPE_PREFS));
      }
      if (!udid.equals(inFile)) {
        ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(new UdidCacheRunnable(context, udid, TYPE_FILE));
      }
    }
    return udid;
  }

  /** Writes the id where the type says, on its own thread. */
  static void storeUdid(Context context, String udid, int type) {
    new UdidTaskThread(type, context, udid).start();
  }

  static void writeUdid(Context context, String udid) {
    new SaveUdidThread(udid, context, PREF_KEY).start();
  }

  static void writeUdidFile(String udid) {
    new WriteUdidFileRunnable(udid).run();
  }

  static void beforeWriteUdidFile() {
    Log.d(TAG, "writing %s", UDID_FILE);
  }

  static void afterWriteUdidFile() {
    Log.d(TAG, "wrote %s", UDID_FILE);
  }

  private static String readUdidFile() {
    File file = new File(UDID_FILE);
    // An unreadable file counts as no id, as does any read error.
    if (!file.canRead()) {
      return null;
    }
    try {
      BufferedReader reader = new BufferedReader(new FileReader(file));
      try {
        // Only the first line is read. An empty file gives null.
        return reader.readLine();
      } finally {
        reader.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}

/*
 * Checks that UDIDUtil.getUDID gives the same id on repeated calls. It also checks that the id
 * comes back from the default shared preferences after the static cache is cleared.
 */
package com.brarofen.udid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UDIDUtilTest {

  @Test
  public void deviceIdIsMadeOnceAndComesBackAfterRestart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Clears the static cache so that the first call has to create an id.
    UDIDUtil.udid = null;
    String id = UDIDUtil.getUDID(app);
    assertEquals(id, UDIDUtil.getUDID(app));

    // The id is stored in the background.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    // Polls up to 500 times, 10 ms apart (about 5 s), until some preference holds the id.
    for (int i = 0; i < 500 && !prefs.getAll().containsValue(id); i++) {
      Thread.sleep(10);
    }
    // A new process starts with nothing in memory.
    UDIDUtil.udid = null;
    assertEquals(id, UDIDUtil.getUDID(app));
  }
}

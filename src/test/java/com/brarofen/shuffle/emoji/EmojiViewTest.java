/*
 * Checks that every id in both of EmojiView's groups has a bundled image by isSupported, that the
 * groups hold 32 ids together, and that an id past them, a group name and null are all reported
 * unsupported.
 */
package com.brarofen.shuffle.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiViewTest {

  @Test
  public void onlyIdsWithABundledImageAreSupported() {
    Application app = RuntimeEnvironment.getApplication();
    for (String[] group : EmojiView.getAllIds()) {
      for (String id : group) {
        assertTrue(id, EmojiView.isSupported(app, id));
      }
    }
    assertEquals(32, EmojiView.getAllIds().get(0).length + EmojiView.getAllIds().get(1).length);
    assertFalse(EmojiView.isSupported(app, "e33"));
    assertFalse(EmojiView.isSupported(app, "group_king"));
    // A null id is answered with false rather than an exception.
    assertFalse(EmojiView.isSupported(app, null));
  }
}

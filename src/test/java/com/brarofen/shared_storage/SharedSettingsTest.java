/*
 * Checks that SharedSettings persists its writes. Each assertion reads keys through a new
 * instance, so it sees only what reached storage. putAll with font again replaces the earlier
 * value instead of adding a key, which leaves two keys until push is removed.
 */
package com.brarofen.shared_storage;

import static org.junit.Assert.assertEquals;


import com.brarofen.base.config.GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedSettingsTest {

  @Test
  public void putReplaceAndRemoveSurviveReload() {
    GlobalConfig.setAppContext(RuntimeEnvironment.getApplication());
    SharedSettings settings = new SharedSettings();
    settings.put(new SharedSettings.SettingLine("font", "large"));
    settings.putAll(Arrays.asList(new SharedSettings.SettingLine("push", true),
        new SharedSettings.SettingLine("font", "small")));
    assertEquals(new HashSet<String>(Arrays.asList("font", "push")), new SharedSettings().keys());

    settings.remove("push");
    assertEquals(Collections.singleton("font"), new SharedSettings().keys());
  }
}

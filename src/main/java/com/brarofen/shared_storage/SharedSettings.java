/*
 * Stores setting entries, each a string key paired with a value of any type, under the storage
 * name "shared_settings".
 */
package com.brarofen.shared_storage;

import java.lang.reflect.Type;

public class SharedSettings extends
    ListSharedStorage<SharedSettings.SettingLine> {

  @Override
  public String getStorageName() {
    return "shared_settings";
  }

  // Full generic type of the stored elements.
  @Override
  protected Type getType2() {
    return new SharedSettingsTypeToken(this).getType();
  }

  /**
   * The key identifies the entry, while the value may be any Object.
   */
  public static class SettingLine implements ListElementFactory<String> {

    private String key;
    private Object value;

    public SettingLine(String key, Object value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public String key() {
      return key;
    }

    public Object value() {
      return value;
    }

  }

}

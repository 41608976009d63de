package com.brarofen.shared_storage;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the list that {@link SharedSettings} stores.
 */
final class SharedSettingsTypeToken extends TypeToken<List<SharedSettings.SettingLine>> {

  final SharedSettings settings;

  /**
   * As a subclass, Gson can read the full List<SettingLine> type at runtime.
   */
  SharedSettingsTypeToken(SharedSettings settings) {
    this.settings = settings;
  }
}

package com.brarofen.shared_storage;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the list that {@link AppIgnoreUpdateStorage} stores.
 */
final class IgnoreUpdateAppsTypeToken extends TypeToken<List<AppIgnoreUpdateStorage.IgnoreUpdateApp>> {

  final AppIgnoreUpdateStorage storage;

  /**
   * As a subclass, Gson can read the full List<IgnoreUpdateApp> type at runtime.
   */
  IgnoreUpdateAppsTypeToken(AppIgnoreUpdateStorage storage) {
    this.storage = storage;
  }
}

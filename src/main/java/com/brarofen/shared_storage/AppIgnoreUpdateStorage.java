/*
 * Keeps a persisted set of package names, each wrapped as an IgnoreUpdateApp keyed by its name,
 * under one lazily created instance named "ignore_update_apps"; add, remove and query calls map
 * onto the inherited list storage.
 */
package com.brarofen.shared_storage;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppIgnoreUpdateStorage extends
    ListSharedStorage<AppIgnoreUpdateStorage.IgnoreUpdateApp> {

  private static AppIgnoreUpdateStorage instance;

  /**
   * Synchronized so concurrent first calls build only one instance; the private constructor leaves
   * this as the only way in.
   */
  public static synchronized AppIgnoreUpdateStorage init() {
    if (instance == null) {
      instance = new AppIgnoreUpdateStorage();
    }
    return instance;
  }

  @Override
  public String getStorageName() {
    return "ignore_update_apps";
  }

  // Full generic type of the stored elements.
  @Override
  protected Type getType2() {
    return new IgnoreUpdateAppsTypeToken(this).getType();
  }

  private AppIgnoreUpdateStorage() {
    super();
  }

  /**
   * Wraps each name and passes the whole batch to putAll in one call.
   */
  public void addIgnoredApps(List<String> packageNames) {
    List<IgnoreUpdateApp> list = new ArrayList<IgnoreUpdateApp>();
    for (String string : packageNames) {
      list.add(new IgnoreUpdateApp(string));
    }
    putAll(list);
  }

  public void addIgnoredApp(String packageName) {
    // TextUtils.isEmpty is true for both null and "", so either is skipped.
    if (!TextUtils.isEmpty(packageName)) {
      put(new IgnoreUpdateApp(packageName));
    }
  }

  public void removeIgnoredApp(String packageName) {
    // Removes by the package name itself, which is the key IgnoreUpdateApp reports.
    remove(packageName);
  }

  public Set<String> getIgnoredApps() {
    return keys();
  }

  public static class IgnoreUpdateApp implements ListElementFactory<String> {

    private String packageName;

    public IgnoreUpdateApp(String packageName) {
      this.packageName = packageName;
    }

    @Override
    public String key() {
      return packageName;
    }

  }

}

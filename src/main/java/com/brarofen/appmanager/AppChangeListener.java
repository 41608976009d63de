package com.brarofen.appmanager;

/**
 * Told by AppManager when a package is installed, removed or replaced. fromLocal is true when the
 * change was found by AppManager's own scan rather than by a system broadcast.
 */
public abstract class AppChangeListener {

  /**
   * Called for an install, with installed true, or for a removal, with installed false.
   */
  public void onAppStateChanged(LocalAppInfo appInfo, boolean fromLocal) {
  }

  /**
   * Called after a replace. oldAppInfo is null when the package was not in AppManager's map
   * before.
   */
  public void onAppUpdated(LocalAppInfo oldAppInfo, LocalAppInfo newAppInfo, boolean fromLocal) {
  }
}

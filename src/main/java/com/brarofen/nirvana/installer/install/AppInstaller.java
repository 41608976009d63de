/*
 * Reacts to finished downloads and package changes and turns both into InstallTaskInfo events for
 * its listeners. The constructor makes it the DownloadManager's completion handler and subscribes
 * to AppManager. onAppDownloaded then opens the install, and the AppManager callbacks later report
 * its outcome.
 */
package com.brarofen.nirvana.installer.install;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.brarofen.appmanager.AppChangeListener;
import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.nirvana.download.DownloadCompleteHandler;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.update.toolkit.ApkInstaller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/**
 * Installs the apps DownloadManager finishes: it opens the system package installer on the apk,
 * and reports INSTALL_START, then INSTALLED (or UNINSTALLED) when AppManager sees the package
 * change. The download's install extra is the package name.
 */
public class AppInstaller implements DownloadCompleteHandler {

  private final Context context;
  private final List<InstallEventListener> listeners = new CopyOnWriteArrayList<InstallEventListener>();

  public AppInstaller(Context context, DownloadManager downloadManager, EventBus eventBus,
      AppManager appManager) {
    this.context = context.getApplicationContext();
    downloadManager.setCompleteHandler(this);
    appManager.addListener(new AppChangeListener() {
      @Override
      public void onAppStateChanged(LocalAppInfo appInfo, boolean fromLocal) {
        // Any install or removal of a package is reported, not only the ones this installer
        // started.
        notifyListeners(appInfo.getPackageName(), appInfo.isInstalled()
            ? InstallTaskInfo.EventType.INSTALLED : InstallTaskInfo.EventType.UNINSTALLED);
      }

      @Override
      public void onAppUpdated(LocalAppInfo oldAppInfo, LocalAppInfo newAppInfo,
          boolean fromLocal) {
        // An update of an installed package counts as INSTALLED for the new version's package.
        notifyListeners(newAppInfo.getPackageName(), InstallTaskInfo.EventType.INSTALLED);
      }
    });
  }

  public void addListener(InstallEventListener listener) {
    listeners.add(listener);
  }

  @Override
  public void onAppDownloaded(String filePath, String installExtra) {
    // INSTALL_START goes out before the installer is opened, so listeners see it even when opening
    // fails.
    notifyListeners(installExtra, InstallTaskInfo.EventType.INSTALL_START);
    boolean started;
    try {
      // A false result and a missing activity for the install intent both end in INSTALL_ERROR;
      // success is only reported later through AppManager.
      started = ApkInstaller.installIfExists(context, filePath);
    } catch (ActivityNotFoundException e) {
      started = false;
    }
    if (!started) {
      notifyListeners(installExtra, InstallTaskInfo.EventType.INSTALL_ERROR);
    }
  }

  /** No patcher is built in, so a patch cannot be applied. */
  @Override
  public void onPatchDownloaded(String filePath, String installExtra) {
    notifyListeners(installExtra, InstallTaskInfo.EventType.INSTALL_ERROR);
  }

  private void notifyListeners(String packageName, InstallTaskInfo.EventType type) {
    // Every event from here carries progress 100, whatever its type.
    InstallTaskInfo info = new InstallTaskInfo(packageName, type, 100);
    for (InstallEventListener listener : listeners) {
      listener.onEvent(info);
    }
  }
}

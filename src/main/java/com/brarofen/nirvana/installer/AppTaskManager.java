/*
 * Tracks an app's install task per package. start queues the apk download, pause stops it, and
 * getTaskInfo works out a state from the installed version and any download. The constructor
 * subscribes to the EventBus for DownloadEvent and to the installer. Download progress and install
 * events for a package therefore both arrive at onEvent(InstallTaskInfo), which passes them to the
 * listeners registered under that package name.
 */
package com.brarofen.nirvana.installer;

import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.download2.DownloadRequestParam;
import com.brarofen.nirvana.download.DownloadInfo;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.download.DownloadRequestBuilder;
import com.brarofen.nirvana.event.DownloadEvent;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.installer.install.InstallTaskInfo;
import com.brarofen.nirvana.installer.install.InstallTaskInfo.EventType;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.nirvana.installer.model.AppDetail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/**
 * An app's install task: its apk downloaded through DownloadManager, then installed by
 * AppInstaller. Download events and the installer's events reach the listeners of that package as
 * InstallTaskInfo.
 */
public class AppTaskManager implements InstallEventListener {

  private final DownloadManager downloadManager;
  private final AppManager appManager;
  /**
   * Keyed by package name. ConcurrentHashMap rejects null keys, so the lookups guard against a
   * null name and addListener needs a non-null one.
   */
  private final Map<String, List<InstallEventListener>> listeners =
      new ConcurrentHashMap<String, List<InstallEventListener>>();

  public AppTaskManager(DownloadManager downloadManager, EventBus eventBus, AppInstaller installer,
      AppManager appManager) {
    this.downloadManager = downloadManager;
    this.appManager = appManager;
    eventBus.register(this);
    installer.addListener(this);
  }

  public void addListener(String packageName, InstallEventListener listener) {
    List<InstallEventListener> list = listeners.get(packageName);
    if (list == null) {
      // A copy-on-write list lets onEvent iterate while listeners are added or removed, even by a
      // listener during its own callback.
      list = new CopyOnWriteArrayList<InstallEventListener>();
      listeners.put(packageName, list);
    }
    list.add(listener);
  }

  public void removeListener(String packageName, InstallEventListener listener) {
    List<InstallEventListener> list = packageName == null ? null : listeners.get(packageName);
    if (list != null) {
      list.remove(listener);
    }
  }

  /** Downloads the app's apk (or goes on with a download of it already made) for installing. */
  public void start(AppDetail app) {
    DownloadRequestBuilder builder = new DownloadRequestBuilder()
        .setRequestType(DownloadRequestParam.Type.APP)
        .setUrl(app.getDownloadUrl())
        .setTitle(app.getTitle())
        .setContentType(DownloadInfo.ContentType.APP)
        .setSize(app.getApkSize())
        .setExtra(app.getPackageName());
    builder.setMd5(app.getMd5());
    downloadManager.start(builder.build());
  }

  public void pause(AppDetail app) {
    // The download is found by package name, the same name start passes as the request's extra;
    // with no download nothing happens.
    DownloadInfo info = downloadManager.findByPackageName(app.getPackageName());
    if (info != null) {
      downloadManager.pauseById(info.id, DownloadManager.PauseReason.APP);
    }
  }

  /**
   * INSTALLED when this version (or a newer one) is installed, else the state of its download, else
   * UPGRADE for an older installed version (which then carries the upgrade), else INIT.
   */
  public InstallTaskInfo getTaskInfo(AppDetail app) {
    String packageName = app.getPackageName();
    LocalAppInfo local = appManager.getLocalAppInfo(packageName);
    // An installed version that is newer or equal wins over any download: installed 7 against
    // offered 7 gives INSTALLED with progress 100.
    if (local != null && local.getVersionCode() >= app.getVersionCode()) {
      return new InstallTaskInfo(packageName, EventType.INSTALLED, 100);
    }
    DownloadInfo info = downloadManager.findByPackageName(packageName);
    if (info != null) {
      return toTaskInfo(packageName, info);
    }
    if (local != null) {
      // An older installed version with no download is marked with the offered version code. For
      // example, installed 5 and offered 7 stores an UpgradeInfo for 7 on the LocalAppInfo; an
      // existing UpgradeInfo is left as it is.
      if (local.getUpgradeInfo() == null) {
        local.setUpgradeInfo(new LocalAppInfo.UpgradeInfo(app.getVersionCode()));
      }
      return new InstallTaskInfo(packageName, EventType.UPGRADE, 0);
    }
    return new InstallTaskInfo(packageName, EventType.INIT, 0);
  }

  public void onEvent(DownloadEvent event) {
    // Only app downloads are passed on; the package name is read from the request parameters of
    // the raw download info.
    if (event.info != null && event.info.contentType == DownloadInfo.ContentType.APP) {
      String packageName = event.info.rawInfo.requestParam.packageName;
      onEvent(toTaskInfo(packageName, event.info));
    }
  }

  @Override
  public void onEvent(InstallTaskInfo info) {
    List<InstallEventListener> list =
        info.getPackageName() == null ? null : listeners.get(info.getPackageName());
    if (list != null) {
      for (InstallEventListener listener : list) {
        listener.onEvent(info);
      }
    }
  }

  private static InstallTaskInfo toTaskInfo(String packageName, DownloadInfo info) {
    long done = info.rawInfo.downloadedSize;
    long total = info.rawInfo.totalSize;
    // Percent of bytes done, truncated: 512 of 2048 gives 25, and a zero or negative total gives
    // 0. The product is computed as a long before the cast.
    int progress = (int) (total > 0 ? done * 100 / total : 0);
    EventType type;
    switch (info.status) {
      case DOWNLOADING:
        type = EventType.DOWNLOADING;
        break;
      case PAUSED_BY_APP:
      case PAUSED_BY_MEDIA:
      case PAUSED_BY_NETWORK:
        type = EventType.DOWNLOAD_PAUSED;
        break;
      case SUCCESS:
        type = EventType.DOWNLOAD_SUCCESS;
        break;
      case FAILED:
        type = EventType.DOWNLOAD_FAILED;
        break;
      case CANCELED:
      case DELETED:
        type = EventType.DOWNLOAD_CANCELED;
        break;
      // Every other status is reported as DOWNLOAD_PENDING.
      default:
        type = EventType.DOWNLOAD_PENDING;
        break;
    }
    return new InstallTaskInfo(packageName, type, progress);
  }
}

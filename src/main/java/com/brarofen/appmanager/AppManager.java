/*
 * Keeps a map of installed packages keyed by package name, filled by one PackageManager scan that
 * init hands to the executor and updated by a receiver the constructor registers for package
 * added, removed and replaced broadcasts. Each broadcast change is written to the map first and
 * then reported to every registered AppChangeListener with fromLocal false. Lookups read the map;
 * while the scan is unfinished, a miss falls back to a direct PackageManager query whose result is
 * cached. The map and listener list are concurrent collections because the scan writes from the
 * executor thread while the receiver and callers use them elsewhere.
 */
package com.brarofen.appmanager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarofen.appmanager.config.AppManagerConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Installed apps, read from PackageManager once on the executor and then kept current from the
 * package added/removed/replaced broadcasts. Until that first scan ends, lookups ask PackageManager.
 */
public class AppManager {

  /**
   * Set by init and replaced on each later init call; getInstance returns null before the first
   * one.
   */
  private static AppManager instance;

  private final Context context;
  private final Map<String, LocalAppInfo> apps = new ConcurrentHashMap<String, LocalAppInfo>();
  private final List<AppChangeListener> listeners = new CopyOnWriteArrayList<AppChangeListener>();
  /**
   * Volatile so the executor's write is seen by lookups on other threads; once true, a map miss is
   * taken to mean not installed.
   */
  private volatile boolean scanned;

  public static synchronized void init(Context context, Executor executor, AppManagerConfig config) {
    // The application context keeps the manager and its receiver from holding on to a
    // shorter-lived context such as an activity.
    final AppManager manager = new AppManager(context.getApplicationContext());
    instance = manager;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        manager.scan();
      }
    });
  }

  public static AppManager getInstance() {
    return instance;
  }

  private AppManager(Context context) {
    this.context = context;
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    filter.addDataScheme("package");
    // Registered before the scan starts, so changes during the scan already reach the map.
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        onPackageChanged(intent);
      }
    }, filter);
  }

  private void scan() {
    for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
      // Skips entries already put by a broadcast or a lookup during the scan, so the scan's older
      // snapshot does not overwrite them.
      if (!apps.containsKey(info.packageName)) {
        apps.put(info.packageName, new LocalAppInfo(info.packageName, info.versionCode, true));
      }
    }
    scanned = true;
  }

  private LocalAppInfo query(String packageName) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      return new LocalAppInfo(packageName, info.versionCode, true);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /** A replace sends REMOVED and ADDED with EXTRA_REPLACING before REPLACED; only REPLACED counts. */
  void onPackageChanged(Intent intent) {
    // The data URI has the form "package:com.example.app", whose scheme-specific part is the bare
    // package name.
    String packageName = intent.getData().getSchemeSpecificPart();
    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    String action = intent.getAction();
    if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
      // May be null when the package was not in the map, and listeners then get a null old value.
      LocalAppInfo old = apps.get(packageName);
      LocalAppInfo info = query(packageName);
      // The package can be gone again by the time it is queried; then the map and listeners are
      // left untouched.
      if (info == null) {
        return;
      }
      apps.put(packageName, info);
      for (AppChangeListener listener : listeners) {
        listener.onAppUpdated(old, info, false);
      }
    } else if (!replacing && Intent.ACTION_PACKAGE_ADDED.equals(action)) {
      LocalAppInfo info = query(packageName);
      if (info == null) {
        return;
      }
      apps.put(packageName, info);
      notifyStateChanged(info);
    } else if (!replacing && Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
      LocalAppInfo old = apps.remove(packageName);
      // Reports the version last known, or 0 when the map had no entry, with installed false.
      notifyStateChanged(new LocalAppInfo(packageName, old == null ? 0 : old.versionCode, false));
    }
  }

  private void notifyStateChanged(LocalAppInfo info) {
    for (AppChangeListener listener : listeners) {
      listener.onAppStateChanged(info, false);
    }
  }

  public LocalAppInfo getLocalAppInfo(String packageName) {
    if (packageName == null) {
      return null;
    }
    LocalAppInfo info = apps.get(packageName);
    // After the scan a miss returns null without a query.
    if (info == null && !scanned) {
      info = query(packageName);
      if (info != null) {
        apps.put(packageName, info);
      }
    }
    return info;
  }

  public boolean isInstalled(String packageName) {
    return getLocalAppInfo(packageName) != null;
  }

  /** The activity the launcher starts for the package, or null when it has none. */
  public ComponentName getLaunchActivity(String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    return intent == null ? null : intent.getComponent();
  }

  public void launchApp(String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      // NEW_TASK is required because the application context, not an activity, starts it.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /** Marks the pending upgrade of an installed app as one the user chose with care. */
  public void setCarefulUpgrade(String packageName, boolean careful) {
    LocalAppInfo info = getLocalAppInfo(packageName);
    if (info != null && info.upgradeInfo != null) {
      // Changes the shared object held in the map, so every holder of this LocalAppInfo sees the
      // new flag.
      info.upgradeInfo.careful = careful;
    }
  }

  public void addListener(AppChangeListener listener) {
    // Duplicates are kept, so a listener added twice is notified twice; adding during a
    // notification does not affect that pass.
    listeners.add(listener);
  }
}

/*
 * Runs an apk through download, md5 check and install against the stub content server, watching
 * the task manager's events for one package. setUp starts the app manager with an inline executor,
 * and startServices then builds the download manager, installer and task manager and registers a
 * listener. The events list survives a second startServices call, so a test can model a restart of
 * the app. waitFor polls that list while letting background threads and the main looper both make
 * progress.
 */
package com.brarofen.nirvana.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.brarofen.appmanager.AppManager;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.MD5Utils;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.installer.install.InstallTaskInfo;
import com.brarofen.nirvana.installer.install.InstallTaskInfo.EventType;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.shuffle.ShuffleConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.time.Duration;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {

  static final String APK_URL = "http://api.example/apk/shuffle-1.1.apk";
  /**
   * The digest the served apk must have; the first test recomputes it from the downloaded file.
   */
  static final String APK_MD5 = "25eb03398257c8c7e4decb97a4f5cfd4";
  static final String PACKAGE = "com.example.shuffle";

  Application app;
  DownloadManager downloads;
  AppTaskManager tasks;
  /**
   * Event types in the order the listener received them, kept across restarts until a test clears
   * the list.
   */
  final List<EventType> events = new ArrayList<EventType>();

  @Before
  public void setUp() {
    ContentServer.start();
    app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    AppManager.init(app, new Executor() {
      @Override public void execute(Runnable command) {
        command.run();
      }
    }, new ShuffleConfig(app));
    startServices();
  }

  /** The services in ShuffleApplication's order; a second call is the next start of the app. */
  void startServices() {
    AppManager appManager = AppManager.getInstance();
    // Each call builds a fresh download manager and task manager and replaces these fields, so
    // later steps reach the newest ones.
    downloads = DownloadManager.builder().setAppManager(appManager).setContext(app).build();
    downloads.start();
    AppInstaller installer = new AppInstaller(app, downloads, EventBus.getDefault(), appManager);
    tasks = new AppTaskManager(downloads, EventBus.getDefault(), installer, appManager);
    Nirvana.init(app, new ServiceLocator().register(appManager).register(downloads));
    tasks.addListener(PACKAGE, new InstallEventListener() {
      @Override public void onEvent(InstallTaskInfo info) {
        events.add(info.getEventType());
      }
    });
  }

  /**
   * Tries up to 500 rounds of a 20 ms sleep plus 20 ms of main-looper time, about ten seconds in
   * total. If the type never arrives, it fails with the events seen so far.
   */
  void waitFor(EventType type) throws InterruptedException {
    for (int i = 0; i < 500 && !events.contains(type); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertTrue(type + " in " + events, events.contains(type));
  }

  /**
   * Builds a detail for the test package at versionCode 11 with the given md5; each call returns a
   * new object.
   */
  static AppDetail app(final String md5) {
    return new AppDetail() {
      @Override public boolean isAd() { return false; }
      @Override public String getDescription() { return null; }
      @Override public String getDetailParam() { return null; }
      @Override public int getApkSize() { return 0; }
      @Override public String getDownloadUrl() { return APK_URL; }
      @Override public int getVersionCode() { return 11; }
      @Override public String getMd5() { return md5; }
      @Override public String getTitle() { return "Shuffle"; }
      @Override public String getPackageName() { return PACKAGE; }
      @Override public AppPlatform getPlatform() { return AppPlatform.ANDROID; }
    };
  }

  @Test
  public void apkIsDownloadedVerifiedAndInstalledThenTheNotificationClears() throws Exception {
    tasks.start(app(APK_MD5));
    waitFor(EventType.INSTALL_START);

    // The installer starts a view intent for the apk with the package-archive type, which asks the
    // system to install the file.
    Intent install = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    File apk = new File(install.getData().getPath());
    assertEquals(APK_MD5, MD5Utils.md5Digest(new FileInputStream(apk)));
    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The download notification is looked up by the URL's hash code and must still be showing
    // while the install runs.
    assertNotNull(shadowOf(notifications).getNotification(APK_URL.hashCode()));

    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.versionCode = 11;
    // Plays the system's part: the package appears at versionCode 11 and PACKAGE_ADDED is
    // broadcast for it.
    shadowOf(app.getPackageManager()).installPackage(info);
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
    waitFor(EventType.INSTALLED);
    assertTrue(AppManager.getInstance().isInstalled(PACKAGE));
    assertNull(shadowOf(notifications).getNotification(APK_URL.hashCode()));
    // A new but equal detail still finds the task, so the lookup does not depend on the same
    // object.
    assertEquals(EventType.INSTALLED, tasks.getTaskInfo(app(APK_MD5)).getEventType());
  }

  @Test
  public void apkFailingItsMd5IsNotInstalled() throws Exception {
    // With an md5 the file does not match, the download must fail and no install intent may be
    // started.
    tasks.start(app("00000000000000000000000000000000"));
    waitFor(EventType.DOWNLOAD_FAILED);
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(events.contains(EventType.INSTALL_START));
  }

  @Test
  public void aDownloadRunningAtShutdownIsPausedAtTheNextStartAndResumes() throws Exception {
    tasks.start(app(APK_MD5));
    waitFor(EventType.DOWNLOAD_PENDING);
    downloads.downloader.setListener(null); // the process ends: its task stops unheard
    downloads.downloader.stop(APK_URL);

    // Cleared so that the wait below sees only events from after the restart.
    events.clear();
    startServices();
    waitFor(EventType.DOWNLOAD_PAUSED);
    // The stored record of the stopped download is marked as paused by the app.
    assertEquals(DownloadInfo.Status.PAUSED_BY_APP, downloads.infoStore.get(APK_URL).status);
    downloads.resume(APK_URL);
    waitFor(EventType.INSTALL_START);
  }
}

/*
 * Runs the self-update flow end to end against the ContentServer stub, reached through the HTTP
 * proxy that start() sets. setUp resets the server and builds the UpdateService intent, which
 * carries the app's update parameters as JSON. Each test either binds that service and drives
 * UpdateClient from an activity, or starts the service directly. It then uses waitFor to run the
 * main looper until a dialog, toast, started activity or notification appears.
 */
package com.brarofen.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.update.toolkit.UpdateClient;
import com.brarofen.update.toolkit.UpdateService;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = SelfUpdateTest.App.class)
public class SelfUpdateTest {

  /** An app that updates itself through the toolkit's service, as ShuffleApplication does. */
  public static class App extends UpdateApplication<UpdateService> {
  }

  private UpdateApplication<?> app;
  private Intent serviceIntent;

  @Before
  public void setUp() {
    ContentServer.start();
    // reset clears the requests and pending failures left by earlier tests and reloads the data.
    // start sets up the server only once per JVM.
    ContentServer.reset();
    app = (UpdateApplication<?>) RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    serviceIntent = new Intent(app, UpdateService.class)
        .putExtra("UPDATE_PARAMS", new Gson().toJson(app.getUpdateParams()));
  }

  @Test
  public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
    bindService();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    new UpdateClient().start(activity, app.getUpdateParams());
    // Keeps waiting while the newest dialog is the ProgressDialog, or while there is none yet (a
    // null cast stays null).
    AlertDialog ask = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog ? null
        : (AlertDialog) ShadowDialog.getLatestDialog());
    assertEquals("发现新版本 1.1", shadowOf(ask).getTitle());
    // The app sent versionCode 1, and the server offers update.json only when that code is below
    // its own versionCode.
    assertTrue(ContentServer.requests().contains(
        "http://api.example/api/v1/update/check.json?appName=com.brarofen.shuffle&versionCode=1&isOem=false"));
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The positive button leads to a download; the test waits for the install activity the app
    // starts after it.
    Intent install = waitFor(() -> shadowOf(app).getNextStartedActivity());
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The installed file must match the served APK byte for byte.
    assertArrayEquals(
        Files.readAllBytes(new File("stubs/server/data/files/api.example/apk/shuffle-1.1.apk").toPath()),
        Files.readAllBytes(new File(install.getData().getPath()).toPath()));
  }

  @Test
  @Config(application = ShuffleApplication.class)
  public void appStartOffersNewerVersionInNotification() throws Exception {
    // ShuffleApplication is expected to start UpdateService on its own at startup.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(new ComponentName(app, UpdateService.class), started.getComponent());
    // Robolectric only records a started service; run it as the system would.
    Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);

    // Waits for notification id 100, whose tap target must be RemoteUpdateService.
    Notification notification = waitFor(() -> shadowOf(
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100));
    assertEquals(new ComponentName(app, RemoteUpdateService.class),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent());
  }

  @Test
  public void currentVersionFindsNoUpdate() throws Exception {
    // Reports the installed versionCode as 2, which the test expects the server to treat as
    // current, so only the already-newest toast follows.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
    bindService();

    new UpdateClient().start(Robolectric.buildActivity(Activity.class).setup().get(), app.getUpdateParams());

    assertEquals(app.getString(R.string.upgrade_already_newest), waitFor(ShadowToast::getTextOfLatestToast));
  }

  @Test
  public void backgroundDownloadNotifiesOncePerVersion() throws Exception {
    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    UpdateService service = Robolectric.buildService(UpdateService.class, serviceIntent).create().get();
    // With startId 1, the service downloads the APK and posts notification 100, whose saved intent
    // carries the downloaded file's path.
    service.onStartCommand(serviceIntent, 0, 1);

    Notification notification = waitFor(() -> shadowOf(notifications).getNotification(100));
    Intent install = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(new ComponentName(app, RemoteUpdateService.class), install.getComponent());
    assertTrue(new File(install.getStringExtra("FILE_PATH")).isFile());

    notifications.cancelAll();
    // The same version is started again after the notifications are cleared; the test expects a
    // second APK download but no new notification.
    service.onStartCommand(serviceIntent, 0, 2);
    // waitFor stops only on a non-null result, so the condition yields true or null.
    waitFor(() -> ContentServer.requests().stream().filter(r -> r.endsWith(".apk")).count() == 2 ? true : null);
    for (int i = 0; i < 10; i++) { // the 80-byte body is read and its message posted well within this
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(0, shadowOf(notifications).size());
  }

  @Test
  public void failedCheckShowsItsToast() throws Exception {
    // The next check request answers 500 with an empty body.
    ContentServer.failNext("/api/v1/update/check.json", 500);
    bindService();

    new UpdateClient().start(Robolectric.buildActivity(Activity.class).setup().get(), app.getUpdateParams());

    assertEquals(app.getString(R.string.upgrade_checkupdate_failed), waitFor(ShadowToast::getTextOfLatestToast));
  }

  /** Binding UpdateService reaches this instance, as the system would bind it. */
  private void bindService() {
    UpdateService service = Robolectric.buildService(UpdateService.class, serviceIntent).create().get();
    // Makes a bindService call for UpdateService deliver this instance's binder.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, UpdateService.class), service.onBind(serviceIntent));
  }

  /**
   * Runs up to 500 rounds: run the queued main-looper work, then ask for the value. A non-null
   * answer ends the wait; otherwise it sleeps 20 ms, about 10 s in all before failing.
   */
  private static <T> T waitFor(Callable<T> value) throws Exception {
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      T result = value.call();
      if (result != null) return result;
      Thread.sleep(20);
    }
    throw new AssertionError("timed out");
  }
}

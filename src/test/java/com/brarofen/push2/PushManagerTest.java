/*
 * Tests the push path from broadcast to notification to callback. setUp initializes the
 * PushManager singleton with icons, a udid and a PushCallback that records the intent it is given.
 * It also registers a PushPolicy whose isEnabled reads the test's enabled field, so a test can
 * switch pushes off before a message arrives. receive sends the message broadcast with id, title,
 * content and target intent, then idles the main looper so the receiver runs before any assertion.
 */
package com.brarofen.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brarofen.push2.protocol.Download;
import com.brarofen.shuffle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

  private Application app;
  private NotificationManager notifications;
  private boolean enabled = true;
  private Intent handled;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    PushManager.getInstance().init(app,
        new PushConfig(R.drawable.ic_tray_notification, R.drawable.ic_stat_notify, "udid", "normal"),
        new PushCallback() {
          @Override public void handleIntent(Intent intent) {
            handled = intent;
          }

          @Override public void handleDownload(Download download) {}
        });
    // isEnabled reads the field at each call, so setting enabled after setUp still takes effect.
    PushManager.getInstance().registerChecker(new PushPolicy() {
      @Override protected boolean isEnabled() {
        return enabled;
      }
    }, 1);
  }

  private void receive() {
    // The target is encoded with toUri(URI_INTENT_SCHEME), so its action and data travel as a
    // string extra. They must come back unchanged on the handled intent.
    Intent page = new Intent("phoenix.intent.action.NAVIGATE_TO_PAGE", Uri.parse("http://vendor.example/p"));
    app.sendBroadcast(new Intent(PushReceiver.ACTION_MESSAGE).putExtra("push2_id", "m1")
        .putExtra("push2_title", "Hello").putExtra("push2_content", "World")
        .putExtra("push2_intent", page.toUri(Intent.URI_INTENT_SCHEME)));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void messageIsNotifiedAndOpeningItHandsItsIntentToTheCallback() throws Exception {
    receive();

    // The notification is looked up by tag m1, the message id, and id 0.
    Notification notification = shadowOf(notifications).getNotification("m1", 0);
    assertEquals("Hello", shadowOf(notification).getContentTitle());
    assertEquals(R.drawable.ic_stat_notify, notification.getSmallIcon().getResId());
    // Sending the content intent and idling takes the place of the user opening the notification.
    // The handled intent must also carry push2_id.
    notification.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("phoenix.intent.action.NAVIGATE_TO_PAGE", handled.getAction());
    assertEquals("http://vendor.example/p", handled.getDataString());
    assertEquals("m1", handled.getStringExtra("push2_id"));
  }

  @Test
  public void disabledPushShowsNothing() {
    enabled = false;
    receive();
    assertEquals(0, shadowOf(notifications).size());
    assertNull(handled);
  }
}

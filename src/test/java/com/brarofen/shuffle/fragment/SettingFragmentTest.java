/*
 * Opens SettingFragment in FragmentHostActivity and clicks its rows, checking the activity each
 * row starts and its extras. It also checks that check-update reaches the stub server's update
 * endpoint through a bound UpdateService. The push and debug rows must flip their prefs and show
 * the restart toast, and back must finish the activity. click() performs a click, runs the main
 * looper and returns the next started intent, or null when none was started.
 */
package com.brarofen.shuffle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.shuffle.CommonPrefs;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.activity.FragmentHostActivity;
import com.brarofen.shuffle.campaign.CampaignActivity;
import com.brarofen.shuffle.share.ShareActivity;
import com.brarofen.update.toolkit.UpdateService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

  @Test
  public void eachRowStartsWhatItNames() throws Exception {
    ContentServer.start();
    ContentServer.reset();
    GlobalConfig.setDebug(true);
    ShuffleApplication app = ShuffleApplication.getInstance();
    Activity activity = Robolectric.buildActivity(FragmentHostActivity.class,
        FragmentHostActivity.intentFor(app, SettingFragment.class)).setup().get();
    // Click listeners drop clicks within 300 ms of the clock's start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // For these two rows the "fragment" extra names the fragment class to host.
    assertEquals(FeedbackFragment.class.getName(), click(activity, R.id.feedback).getStringExtra("fragment"));
    assertEquals(StatFragment.class.getName(), click(activity, R.id.stat).getStringExtra("fragment"));
    Intent share = click(activity, R.id.share);
    assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    assertEquals("SHUFFLE", share.getStringExtra("share_type"));
    Intent legal = click(activity, R.id.intellectual_property);
    assertEquals(CampaignActivity.class.getName(), legal.getComponent().getClassName());
    // The intellectual-property row opens CampaignActivity with the page URL as an extra.
    assertEquals("http://vendor.example/intellectual_property", legal.getStringExtra("url"));

    // The service is built here and its binder is registered, so the row's bindService connects to
    // this instance under Robolectric.
    UpdateService update = Robolectric.buildService(UpdateService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, UpdateService.class), update.onBind(null));
    click(activity, R.id.check_update);
    // Waits up to 10 s of real time, in 20 ms sleeps, for the update check request to reach the
    // stub server.
    long end = System.currentTimeMillis() + 10000;
    while (!String.join(" ", ContentServer.requests()).contains("/api/v1/update/check.json")) {
      assertTrue(System.currentTimeMillis() < end);
      Thread.sleep(20);
    }

    CommonPrefs settings = app.getPrefs();
    // The values are read before the clicks, so the test holds whichever state the saved prefs
    // start in.
    boolean push = settings.isPushEnabled();
    boolean debug = settings.isDebugEnabled();
    click(activity, R.id.push_setting);
    click(activity, R.id.debug_setting);
    assertNotEquals(push, settings.isPushEnabled());
    assertNotEquals(debug, settings.isDebugEnabled());
    // The restart toast is checked after both toggles, so it shows the latest one.
    assertEquals(app.getString(R.string.restart), ShadowToast.getTextOfLatestToast());

    click(activity, R.id.back);
    assertTrue(activity.isFinishing());
  }

  private static Intent click(Activity activity, int row) {
    activity.findViewById(row).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(activity).getNextStartedActivity();
  }
}

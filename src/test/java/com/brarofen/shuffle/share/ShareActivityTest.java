/*
 * Opens ShareActivity through ActivityLauncher.shareEntity, as a detail screen would, and checks
 * each share route against the stub ContentServer. "Others" sends a plain-text ACTION_SEND with
 * the server's title and preview link. Platforms whose client is missing show a toast and keep the
 * sheet open. Copy link puts a preview URL with copy parameters on the clipboard. A failed content
 * load shows the failure toast. open() waits until the sheet has loaded or a toast appears, then
 * moves the clock past the click throttle.
 */
package com.brarofen.shuffle.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brarofen.api.proto.Entity;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.shuffle.ActivityLauncher;
import com.brarofen.shuffle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

  @Before
  public void setUp() {
    ContentServer.start();
    ContentServer.reset();
  }

  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // Unlike FeedFragmentTest's helper, this one does not assert. After 500 rounds (about 5 s of
    // sleeps) it just returns, and callers check the result themselves.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private ShareActivity open(String id) throws InterruptedException {
    Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityLauncher.shareEntity(detail, new EntityModel(new Entity.Builder().id(Long.valueOf(id)).id_string(id)
        .title("t").build()));
    Intent intent = shadowOf(detail).getNextStartedActivity();
    ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    // An enabled "others" button marks a finished load. The toast branch lets open() return when
    // the load fails, as failedLoadShowsTheFailureToast needs.
    idleUntil(() -> activity.findViewById(R.id.others_button).isEnabled() || ShadowToast.getLatestToast() != null);
    // past ThrottledClickListener's 300 ms
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    return activity;
  }

  @Test
  public void othersSendsTheServersText() throws Exception {
    ShareActivity activity = open("1001");
    assertTrue(activity.findViewById(R.id.weibo_button).isEnabled());
    activity.findViewById(R.id.others_button).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    // startActivity may have been given a chooser that wraps the send intent in EXTRA_INTENT, so
    // it is unwrapped before checking.
    Intent send = started.hasExtra(Intent.EXTRA_INTENT) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The title comes from the server's content for 1001, not from the "t" set on the entity.
    assertEquals("城市里最早亮起的那盏灯 http://www.share-host.example/items/preview/1001?client=shuffle",
        send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void platformsWithoutTheirClientKeepTheSheetOpen() throws Exception {
    ShareActivity activity = open("1002");
    activity.findViewById(R.id.wechat_button).performClick();
    assertEquals(activity.getString(R.string.wechat_shuffle_unavailable), ShadowToast.getTextOfLatestToast());
    // Each later tap moves the clock 400 ms first, so the throttle does not drop it.
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    activity.findViewById(R.id.weibo_button).performClick();
    idleUntil(() -> "没有找到官方Weibo客户端".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("没有找到官方Weibo客户端", ShadowToast.getTextOfLatestToast());
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    activity.findViewById(R.id.qq_button).performClick();
    // The QQ tap is judged only by the loading view going away with the activity still open.
    idleUntil(() -> activity.findViewById(R.id.loading_view).getVisibility() != View.VISIBLE);
    assertFalse(activity.isFinishing());
  }

  @Test
  public void copyLinkPutsThePreviewUrlOnTheClipboard() throws Exception {
    ShareActivity activity = open("1002");
    activity.findViewById(R.id.copy_link).performClick();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copied link carries utm_source=-1 and utm_campaign=copy, which the "others" text does
    // not.
    assertEquals("http://www.share-host.example/items/preview/1002?utm_source=-1&utm_campaign=copy&client=shuffle",
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void failedLoadShowsTheFailureToast() throws Exception {
    ContentServer.failNext("/api/v1/share/getcontent.proto", 500);
    // open() returns on the failure toast, since its wait accepts either outcome.
    open("1003");
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_loading_failed),
        ShadowToast.getTextOfLatestToast());
  }
}

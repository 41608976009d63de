/*
 * Drives FeedActivity's FeedFragment against the stub ContentServer under Robolectric. launch
 * builds the activity and sets a listener on the fragment's page loader that records each added
 * page's titles in added and keeps the first item seen. idleUntil runs the main looper while the
 * server's answers arrive. The tests read the screen through shown() and click through tap(),
 * which moves the fake clock first. They cover the first page, card taps, refresh counting,
 * surprise pages, error retry, category counts and saving a card image. setUp resets the server so
 * every test starts from the same first pages.
 */
package com.brarofen.shuffle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.appmanager.AppManager;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.activity.DetailActivity;
import com.brarofen.shuffle.activity.FeedActivity;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.presenter.PresenterFactory;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

  // the titles of the server's first articles
  private static final String T1 = "城市里最早亮起的那盏灯";
  private static final String T2 = "把一本书读慢一点";
  private static final String T3 = "旧书店里的第二次相遇";
  private static final String T4 = "图书馆的夜班";

  /**
   * Set by launch; the tests that read it call launch first.
   */
  private FeedFragment fragment;
  /** The titles of each page the feed added, in order. */
  private final List<List<String>> added = new ArrayList<>();
  /**
   * The first item of the first added page, used later as the item for recordClick.
   */
  private NirvanaItem firstItem;

  @Before
  public void setUp() {
    ContentServer.start();
    ContentServer.reset();
  }

  private void launch() {
    // setup() takes the activity through create, start and resume, so the fragment is attached and
    // its first load has begun.
    FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
    fragment = (FeedFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    fragment.page.setListener(new DataLoadListener<NirvanaItem>() {
      @Override
      public void onLoadStart(Op op) {
      }

      @Override
      public void onLoadSuccess(Op op, PageResult<NirvanaItem> result) {
        // Only ADD results are recorded, so added grows by one entry per appended page and ignores
        // other ops.
        if (op == Op.ADD) {
          List<String> titles = new ArrayList<>();
          for (NirvanaItem item : result.items) {
            titles.add(((EntityModel) item).getTitle());
          }
          added.add(titles);
          // Keeps the first item ever seen; later pages do not replace it.
          firstItem = firstItem == null ? result.items.get(0) : firstItem;
        }
      }

      @Override
      public void onLoadError(Op op, Exception e) {
      }
    });
  }

  /** Idles the main looper as the server's answers arrive, until done. */
  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // Runs up to 1000 rounds. An idle looper means nothing is queued yet, so the loop sleeps 5 ms
    // to let network answers post. Otherwise it runs the queued work. The assertion fails the test
    // if the condition never holds.
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      if (shadowOf(Looper.getMainLooper()).isIdle()) {
        Thread.sleep(5);
      } else {
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    assertTrue(done.getAsBoolean());
  }

  /** The texts of the cards on screen, by adapter position (views animating out are left aside). */
  private List<String> shown() {
    List<String> texts = new ArrayList<>();
    RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // findViewByPosition gives null for a position that is not laid out; collect then adds
      // nothing for it.
      collect(list.getLayoutManager().findViewByPosition(i), texts);
    }
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // A non-empty TextView is taken as a leaf; empty ones are skipped so blank labels do not shift
    // the list. Groups are walked depth-first in child order.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private void tap(View view) {
    // past ThrottledClickListener's 300 ms, within the feed's 1 s rapid-tap window
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    view.performClick();
  }

  @Test
  public void appStartsFromManifestWithServicesRegistered() {
    ShuffleApplication app = (ShuffleApplication) RuntimeEnvironment.getApplication();
    // The application built from the manifest is the same one the app's static accessor returns.
    assertEquals(app, ShuffleApplication.getInstance());
    for (Class<?> service : Arrays.asList(PresenterFactory.class, Logger.class, EventBus.class, AppManager.class,
        DownloadManager.class, AppInstaller.class, AppTaskManager.class, CategoryCounter.class)) {
      // The class name is the assertion message, so a failure names the service that is not
      // registered.
      assertNotNull(service.getName(), Nirvana.get(service));
    }
    assertNotNull(app.getPrefs());
    assertNotNull(app.getFeedManager());
    assertNotNull(app.getFeedback());
  }

  @Test
  public void feedSettlesOnItsFirstPageWithoutInput() throws Exception {
    launch();
    idleUntil(() -> shown().size() >= 3);
    // the server's first providers, flattened into their articles, three to a page
    assertEquals(Arrays.asList(T1, T2, T3), shown());
    // The button container stays hidden while cards are shown normally.
    assertEquals(View.GONE, fragment.getView().findViewById(R.id.buttonContainer).getVisibility());
    long feedRequests = feedRequests();

    // app time passes: the page is reloaded in place, and nothing more is built or asked for
    for (int i = 0; i < 16; i++) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
    assertEquals(Arrays.asList(T1, T2, T3), shown());
    // The request count taken before the wait must be unchanged, so the reload did not ask the
    // server again.
    assertEquals(feedRequests, feedRequests());
  }

  @Test
  public void tapOnACardOpensItsDetailAmongTheShownCards() throws Exception {
    launch();
    idleUntil(() -> shown().size() >= 3);
    RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    // Position 1 is the second card; the started intent carries that position and the ids of all
    // three shown cards.
    tap(list.getLayoutManager().findViewByPosition(1));
    Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(1, intent.getIntExtra("position", -1));
    assertEquals(Arrays.asList("1001", "1002", "1003"), intent.getStringArrayListExtra("id_list"));
  }

  private static long feedRequests() {
    // Counts every request to the stub server whose path contains the feed endpoint.
    return ContentServer.requests().stream().filter(r -> r.contains("/api/v1/feeds.proto")).count();
  }

  @Test
  public void refreshTapReloadsAndRapidTapsAreRefused() throws Exception {
    launch();
    idleUntil(() -> added.size() >= 1);
    View title = fragment.getView().findViewById(R.id.emptyViewLayout);
    int pages = added.size();
    tap(title);
    // pendingCount is already 1 right after the tap, before the new page arrives.
    assertEquals(1, fragment.pendingCount);
    idleUntil(() -> added.size() > pages);

    // a tap after five rapid ones is refused with a hint, and not counted
    for (int i = 0; i < 6; i++) {
      tap(title);
    }
    // The earlier tap made 1. Of the six taps, five are counted and the sixth is refused, giving
    // 6.
    assertEquals(6, fragment.pendingCount);
    assertEquals(fragment.getString(R.string.refax), fragment.messageText.getText().toString());
    assertEquals(fragment.getString(R.string.refax_full), fragment.primaryButton.getText().toString());
  }

  @Test
  public void refreshesBringTheSurprisesOfTheFeed() throws Exception {
    launch();
    idleUntil(() -> added.size() >= 1);
    View empty = fragment.getView().findViewById(R.id.emptyViewLayout);
    // Launch gave page 1; this tap gives page 2 and the next tap gives page 3.
    tap(empty);
    idleUntil(() -> added.size() >= 2);
    tap(empty);
    // the third page is a direct surprise: its cover, and a button that refreshes on
    idleUntil(() -> added.size() >= 3);
    assertEquals(fragment.getString(R.string.feed_entity_surprise_hint), fragment.messageText.getText().toString());
    assertEquals(View.VISIBLE, fragment.coverImage.getVisibility());
    assertEquals(fragment.getString(R.string.feed_entity_surprise_action_text), fragment.primaryButton.getText().toString());
    // The surprise's own button asks for the fourth page.
    tap(fragment.primaryButton);
    idleUntil(() -> added.size() >= 4);
    tap(empty);
    // then a complex one, whose "be surprised" shows its image with the detail and save choices
    idleUntil(() -> added.size() >= 5);
    assertEquals(View.VISIBLE, fragment.secondaryButton.getVisibility());
    assertEquals(fragment.getString(R.string.be_surprise), fragment.secondaryButton.getText().toString());
    // This tap changes the panel in place: the cover shows and both buttons are relabelled, with
    // no wait for a load.
    tap(fragment.secondaryButton);
    assertEquals(View.VISIBLE, fragment.coverImage.getVisibility());
    assertEquals(fragment.getString(R.string.menu_detail), fragment.primaryButton.getText().toString());
    assertEquals(fragment.getString(R.string.menu_share_image_to_album), fragment.secondaryButton.getText().toString());
  }

  @Test
  public void retryLimitOffersHotestMode() throws Exception {
    // The refresh count is preset to 80 before launch, so the first tap already meets the limit.
    ShuffleApplication.getInstance().getPrefs().setRefreshCount(80);
    launch();
    idleUntil(() -> added.size() >= 1);
    tap(fragment.getView().findViewById(R.id.emptyViewLayout));
    assertEquals(fragment.getString(R.string.too_long_to_refax), fragment.messageText.getText().toString());
    assertEquals(fragment.getString(R.string.enter_hotest_mode), fragment.primaryButton.getText().toString());
    // pendingCount reads the preset 80 after the tap, not 81, and hotest mode is switched on.
    assertEquals(80, fragment.pendingCount);
    assertTrue(ShuffleApplication.getInstance().getPrefs().isHotestMode());
  }

  @Test
  public void serverErrorShowsErrorPanelAndRetryLoads() throws Exception {
    // Only the first feed request answers 500; the retry below gets a normal page.
    ContentServer.failNext("/api/v1/feeds.proto", 500);
    launch();
    idleUntil(() -> fragment.messageText.getText().length() > 0);
    assertEquals(fragment.getString(R.string.common_error_hint), fragment.messageText.getText().toString());
    assertEquals(fragment.getString(R.string.common_retry), fragment.primaryButton.getText().toString());
    assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.buttonContainer).getVisibility());

    tap(fragment.primaryButton);
    idleUntil(() -> added.size() >= 1);
    // Once a page loads, the error panel's buttons are hidden again.
    assertEquals(View.GONE, fragment.getView().findViewById(R.id.buttonContainer).getVisibility());
  }

  @Test
  public void categoryUsageIsSavedAndReadBack() throws Exception {
    launch();
    idleUntil(() -> added.size() >= 1);
    CategoryCounter counter = Nirvana.get(CategoryCounter.class);
    // the first articles come from reading apps: category 21
    idleUntil(() -> counter.getCategory(21).getShowTimes() >= 3);
    // The 200 ms sleeps give the counter's database writes time before a new counter reads them.
    counter.recordClick(21, firstItem);
    Thread.sleep(200);

    // a new counter (the next start) reads the counts back from the database; a click made before
    // its load ends is added and written back, so the start after that reads both
    CategoryCounter next = new CategoryCounter(RuntimeEnvironment.getApplication());
    next.recordClick(21, firstItem);
    // 2 is the click read back from the database plus this new one.
    idleUntil(() -> next.getCategory(21).getClickTimes() == 2);
    assertTrue(next.getCategory(21).getShowTimes() >= 3);
    Thread.sleep(200);
    CategoryCounter third = new CategoryCounter(RuntimeEnvironment.getApplication());
    // A third counter reads 2 from the database, showing the second click was written back.
    idleUntil(() -> third.getCategory(21).getClickTimes() == 2);
  }

  @Test
  public void savedCardImageIsAJpegInPictures() throws Exception {
    launch();
    idleUntil(() -> added.size() >= 1);
    // the image the save button (ShareImageClickListener) loaded goes through ShareBitmapTask to the album
    new ImageLoadCallback(new ShareImageClickListener(fragment, "http://img.media.example/image/feed/1001.png"))
        .onSuccess(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    // Saving ends with the success toast; waiting for it means the file has been written.
    idleUntil(() -> fragment.getString(R.string.share_save_success).equals(ShadowToast.getTextOfLatestToast()));
    // The album folder under Pictures is named by a string resource looked up by its raw id.
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        fragment.getString(2131493011));
    try (FileInputStream in = new FileInputStream(dir.listFiles()[0])) {
      // JPEG files begin with the bytes FF D8, so the first saved file is a JPEG.
      assertEquals(0xFF, in.read());
      assertEquals(0xD8, in.read());
    }
  }
}

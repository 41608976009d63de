/*
 * Drives the list fragment and the common activity against the stub feed server. The cases are a
 * failed first load that a tap retries, a tab screen built from the feed's first item, and a paged
 * list read to its end. Each test waits in a loop, sleeping briefly and draining the main looper,
 * until a view, adapter or request count appears, with a bound of a few seconds, so that work on
 * other threads can finish.
 */
package com.brarofen.nirvana.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.CompositeModule;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.NirvanaCommonActivity;
import com.brarofen.nirvana.layout.R;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.shuffle.HttpResponseConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NirvanaListFragmentTest {

  private static final String FEEDS = "http://api.example/api/v1/feeds.proto";

  @Before
  public void setUp() {
    ContentServer.start();
    // The request counts in the last test expect requests() to hold only that test's requests.
    ContentServer.reset();
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    GlobalConfig.setAppRootDir(app.getCacheDir());
    // A converter for HTTP responses and a logger are registered for the list screens.
    Nirvana.init(app, new CompositeModule().register(new HttpResponseConverter()).registerClass(
        Logger.class, new Logger(app, new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid", null))));
  }

  /** A list screen on the feed, hosted as a screen of the app hosts it. */
  private FragmentActivity openList() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NirvanaListFragment fragment = new NirvanaListFragment();
    Bundle args = new Bundle();
    args.putString("api_url", FEEDS);
    fragment.setArguments(args);
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
        .commit();
    // Runs the add immediately, so the fragment is attached by the time the activity is returned.
    activity.getSupportFragmentManager().executePendingTransactions();
    return activity;
  }

  /** Scrolls the list down until it shows at least count rows (or about fifteen seconds pass). */
  private RecyclerView awaitList(Activity activity, int count) throws Exception {
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    for (int i = 0; i < 1500 && list.getAdapter().getItemCount() < count; i++) {
      scrollDown(list);
    }
    return list;
  }

  private static void scrollDown(RecyclerView list) throws InterruptedException {
    Thread.sleep(10);
    shadowOf(Looper.getMainLooper()).idle();
    // Scrolling 2000 px at a time pushes the list toward its end, where it asks for the next page.
    list.scrollBy(0, 2000);
  }

  @Test
  public void aFailedLoadIsRetriedByATapOnTheList() throws Exception {
    // The first feed request answers with status 500, so the first load fails.
    ContentServer.failNext("/api/v1/feeds.proto", 500);
    FragmentActivity activity = openList();
    View swipe = activity.findViewById(R.id.nirvana_swipe);
    // Waits until the swipe view has a click listener, which is what the retry tap below relies
    // on.
    for (int i = 0; i < 1500 && !swipe.hasOnClickListeners(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    // Fewer than six rows shows the feed had not loaded before the retry.
    assertTrue(list.getAdapter().getItemCount() < 6);
    // performClick returns true only when a listener ran, so this also confirms the retry listener
    // was in place.
    assertTrue(swipe.performClick());
    assertTrue(awaitList(activity, 6).getAdapter().getItemCount() >= 6);
  }

  @Test
  public void theTabScreenShowsOneTabPerSubItemOfTheFirstItem() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NirvanaCommonActivity.class)
        .setData(Uri.parse(FEEDS));
    NirvanaCommonActivity activity =
        Robolectric.buildActivity(NirvanaCommonActivity.class, intent).setup().get();
    ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
    for (int i = 0; i < 500 && pager.getAdapter() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Two pages, and two tabs in the strip's first child.
    assertEquals(2, pager.getAdapter().getCount());
    ViewGroup strip = (ViewGroup) activity.findViewById(R.id.nirvana_tab);
    assertEquals(View.VISIBLE, strip.getVisibility());
    assertEquals(2, ((ViewGroup) strip.getChildAt(0)).getChildCount());
  }

  @Test
  public void theListScreenLoadsEachPageOnceToTheEnd() throws Exception {
    // as the navigator opens an action nothing else handles: five entries, two to a page
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NirvanaCommonActivity.class)
        .putExtra("api_url", FEEDS + "?max=2&enName=flat");
    NirvanaCommonActivity activity =
        Robolectric.buildActivity(NirvanaCommonActivity.class, intent).setup().get();
    // Waits for the recycler view to exist before any scrolling starts.
    for (int i = 0; i < 500 && activity.findViewById(R.id.recycler_view) == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    // scrolled to its end until the third page is asked for, then half a second more
    for (int i = 0; i < 1500 && feedRequests() < 3; i++) {
      scrollDown(list);
    }
    // Any request beyond the third would show up in the count below.
    for (int i = 0; i < 50; i++) {
      scrollDown(list);
    }
    // the first page and two more, each asked for once; five entries and no loading footer
    assertEquals(3, feedRequests());
    // With two entries per page, five entries are read at offsets 0, 2 and 4; start=4 marks the
    // request for the last page, which has one entry.
    assertTrue(ContentServer.requests().stream().anyMatch(r -> r.contains("start=4")));
    assertEquals(5, list.getAdapter().getItemCount());
  }

  /**
   * Counts recorded requests whose text contains the feed path, whatever their query.
   */
  private static int feedRequests() {
    int feedRequests = 0;
    for (String request : ContentServer.requests()) {
      feedRequests += request.contains("/api/v1/feeds.proto") ? 1 : 0;
    }
    return feedRequests;
  }
}

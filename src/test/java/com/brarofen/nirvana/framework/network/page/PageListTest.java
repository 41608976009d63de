/*
 * Checks the page list's paging against the stub feed server: refresh loads the first page,
 * loadMore appends the next, loading stops at the end of the feed, and a failed loadMore is
 * retried as a loadMore. A listener records each start, each success with its item count, and each
 * error as a string, so a test can compare the whole sequence.
 */
package com.brarofen.nirvana.framework.network.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brarofen.api.proto.HttpResponse;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.volley.ApiPageList;
import com.brarofen.shuffle.HttpResponseConverter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PageListTest {

  // five entries, two to a page
  private static final String FEEDS = "http://api.example/api/v1/feeds.proto?enName=flat";
  private final List<String> events = new ArrayList<String>();
  private ApiPageList<HttpResponse, NirvanaItem> page;

  @Before
  public void setUp() {
    ContentServer.start();
    ContentServer.reset();
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    GlobalConfig.setAppRootDir(app.getCacheDir());
    Nirvana.init(app, new ServiceLocator().register(new HttpResponseConverter()));
    page = new ApiPageList<HttpResponse, NirvanaItem>(FEEDS, null);
    // With the cache off, every refresh goes to the server.
    page.setCacheEnabled(false);
    page.setListener(new DataLoadListener<NirvanaItem>() {
      @Override public void onLoadStart(Op op) {
        events.add("start " + op);
      }
      @Override public void onLoadSuccess(Op op, PageResult<NirvanaItem> result) {
        events.add(op + " " + result.items.size());
      }
      @Override public void onLoadError(Op op, Exception e) {
        events.add("error " + op);
      }
    });
  }

  /**
   * Waits, at most about five seconds, until at least count events are recorded, running
   * main-looper work so that callbacks posted there can arrive.
   */
  private void await(int count) throws InterruptedException {
    for (int i = 0; i < 500 && events.size() < count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void refreshThenLoadMoreReadsEveryPageAndStopsAtTheEnd() throws Exception {
    page.refresh();
    await(2);
    page.loadMore();
    await(4);
    page.loadMore();
    await(6);
    // Pages of 2, 2 and 1 have read all five entries.
    assertFalse(page.hasMore());
    // At the end, loadMore records nothing, so the next events come from the refresh.
    page.loadMore();
    page.refresh();
    await(8);
    assertEquals(List.of("start REFRESH", "REFRESH 2", "start ADD", "ADD 2", "start ADD", "ADD 1",
        "start REFRESH", "REFRESH 2"), events);
    // The refresh replaced the list with the first page and reset hasMore.
    assertEquals(2, page.getItems().size());
    assertTrue(page.hasMore());
  }

  @Test
  public void aFailedLoadMoreIsRetriedAsALoadMore() throws Exception {
    page.refresh();
    await(2);
    ContentServer.failNext("/api/v1/feeds.proto", 500);
    page.loadMore();
    await(4);
    // Index 3 comes after start REFRESH, REFRESH 2 and start ADD.
    assertEquals("error ADD", events.get(3));
    page.retry();
    await(6);
    assertEquals(List.of("start ADD", "ADD 2"), events.subList(4, 6));
    // Two items from the refresh and two from the retried page.
    assertEquals(4, page.getItems().size());
  }
}

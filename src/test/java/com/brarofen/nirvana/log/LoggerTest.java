/*
 * Tests the logger end to end under Robolectric. setUp starts and clears the ContentServer, builds
 * a Logger with a fixed udid and registers it with Nirvana. It also wires a throttled click
 * listener that logs clicks onto a button inside a page. Each test logs page views, clicks or task
 * events, then reads back what the server received by parsing every uploaded LogReportBatch with
 * Wire. Uploads arrive asynchronously, so the helpers poll the server with short sleeps instead of
 * asserting at once.
 */
package com.brarofen.nirvana.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportBatch;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.squareup.wire.Wire;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

  private Logger logger;
  private FrameLayout page;
  private Button card;

  @Before
  public void setUp() {
    ContentServer.start();
    // Clears server state left by an earlier test, since the assertions count and index uploads
    // from the first one.
    ContentServer.reset();
    // The click throttle measures from 0, and the fake clock starts near it.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    Application app = RuntimeEnvironment.getApplication();
    logger = new Logger(app, new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null));
    Nirvana.init(app, new ServiceLocator().registerClass(Logger.class, logger));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    page = new FrameLayout(activity);
    card = new Button(activity);
    page.addView(card);
    activity.setContentView(page);
    // The listener logs the card click with module ui, element CARD, action REDIRECT and name
    // card-1, which the first test reads back from the upload.
    card.setOnClickListener(new ThrottledClickListener() {
      @Override
      public boolean handleClick(View view) {
        return true;
      }
    }.logElementClick(card, "ui", Element.CARD, Action.REDIRECT, "card-1", null));
  }

  @Test
  public void pageShowAndCardClickReachTheLogEndpoint() throws Exception {
    // The page view is logged before the click because the click event's url is expected to be
    // r_shuffle/feed, the url given to logPageView for the page holding the card.
    logger.logPageView(page, "r_shuffle/feed");
    card.performClick();

    // Events are read in upload order, so the show event comes first and the click second.
    List<LogReportEvent> events = awaitEvents(2);
    assertEquals("r_shuffle/feed", events.get(0).event_package.show_event.view.url_package.url);
    LogReportEvent click = events.get(1);
    assertEquals("card-1", click.event_package.click_event.click.name);
    assertEquals("ui", click.event_package.click_event.click.module);
    assertEquals("r_shuffle/feed", click.event_package.click_event.click.url_package.url);
    assertEquals("udid-1", click.common_package.id_package.udid);
  }

  @Test
  public void clicksWithin300MsCountOnce() throws Exception {
    // Two clicks at the same fake time count as one. After the clock moves exactly 300 ms, the
    // third click counts again, so two events are expected in total.
    card.performClick();
    card.performClick();
    ShadowSystemClock.advanceBy(Duration.ofMillis(300));
    card.performClick();

    assertEquals(2, awaitEvents(2).size());
    // Once the count is reached, waiting another half second checks that no late duplicate
    // arrives.
    Thread.sleep(500);
    assertEquals(2, uploadedEvents().size());
  }

  @Test
  public void taskEventWaitsForItsBatch() throws Exception {
    // A task event is held for its batch rather than sent at once, so nothing is seen after half a
    // second.
    logger.log(new TaskEvent.Builder().action(TaskEvent.Action.VIEW_EVENT), new ExtraPackage.Builder());
    Thread.sleep(500);
    assertTrue(taskEvents().isEmpty());

    // Moving the fake clock an hour ahead makes the batch due. The loop then polls up to 100 × 50
    // ms, about 5 s, for it.
    ShadowSystemClock.advanceBy(Duration.ofHours(1));
    for (int i = 0; i < 100 && taskEvents().isEmpty(); i++) {
      Thread.sleep(50);
    }
    assertEquals(TaskEvent.Action.VIEW_EVENT, taskEvents().get(0).action);
  }

  /**
   * Keeps only events whose event_package carries a task_event, in upload order.
   */
  private static List<TaskEvent> taskEvents() throws Exception {
    List<TaskEvent> tasks = new ArrayList<TaskEvent>();
    for (LogReportEvent event : uploadedEvents()) {
      if (event.event_package.task_event != null) {
        tasks.add(event.event_package.task_event);
      }
    }
    return tasks;
  }

  /**
   * Polls every 50 ms for at most 100 rounds, about 5 s. It returns whatever has arrived even if
   * that is fewer than count, so the caller's assertions report any shortfall.
   */
  private static List<LogReportEvent> awaitEvents(int count) throws Exception {
    for (int i = 0; i < 100 && uploadedEvents().size() < count; i++) {
      Thread.sleep(50);
    }
    return uploadedEvents();
  }

  /**
   * Each upload body is one serialized LogReportBatch, and the events of all batches are
   * concatenated in upload order.
   */
  private static List<LogReportEvent> uploadedEvents() throws Exception {
    List<LogReportEvent> events = new ArrayList<LogReportEvent>();
    for (byte[] upload : ContentServer.logUploads()) {
      events.addAll(new Wire().parseFrom(upload, LogReportBatch.class).events);
    }
    return events;
  }
}

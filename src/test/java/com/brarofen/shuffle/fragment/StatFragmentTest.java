/*
 * Runs a feed session until at least one card is counted, then captures the stats intent that
 * ActivityLauncher.openStats starts. After the feed is destroyed and its counts stop changing, it
 * builds the stats screen from that intent. It checks that the screen's text lists category 21, a
 * total line, and one line of counts per category, all matching CategoryCounter. texts() flattens
 * every TextView in the view tree with a newline after each, so a category name is directly
 * followed by its counts.
 */
package com.brarofen.shuffle.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.shuffle.ActivityLauncher;
import com.brarofen.shuffle.activity.FeedActivity;
import com.brarofen.shuffle.activity.FragmentHostActivity;
import com.brarofen.shuffle.category.AppCategorizer;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.category.CategoryUsage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StatFragmentTest {

  @Test
  public void statsListTheCountsOfAFeedSession() throws Exception {
    ContentServer.start();
    CategoryCounter counter = Nirvana.get(CategoryCounter.class);
    ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class).setup();
    waitForShows(counter, 1);
    ActivityLauncher.openStats(feed.get());
    Intent open = shadowOf(feed.get()).getNextStartedActivity();
    // Once the feed is gone the counts settle.
    feed.pause().stop().destroy();
    int shows;
    // Each round reads the show count, sleeps 300 ms and runs 1 s of looper time; the loop stops
    // after the first round that leaves the count unchanged.
    do {
      shows = counter.getTotalUsage().getShowTimes();
      Thread.sleep(300);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    } while (shows != counter.getTotalUsage().getShowTimes());

    Activity stats = Robolectric.buildActivity(FragmentHostActivity.class, open).setup().get();
    String texts = texts(stats.getWindow().getDecorView());
    // the feed's first cards come from reading apps
    assertTrue(texts, texts.contains(AppCategorizer.categoryName(21) + "\n"));
    CategoryUsage total = counter.getTotalUsage();
    // Only the text up to "CTR" is matched, so the ratio itself is not computed here.
    assertTrue(texts, texts.contains(String.format("总计：展示 %d，点击 %d，CTR", total.getShowTimes(), total.getClickTimes())));
    for (CategoryUsage usage : counter.getCategories()) {
      // Each category's name line must be directly followed by its show and click counts.
      assertTrue(texts, texts.contains(AppCategorizer.categoryName(usage.getCategoryId())
          + "\n" + String.format("展示 %d，点击 %d", usage.getShowTimes(), usage.getClickTimes())));
    }
  }

  private static void waitForShows(CategoryCounter counter, int shows) throws InterruptedException {
    // Allows 10 s of real time, running the main looper every 20 ms until the total show count
    // reaches the wanted number.
    long end = System.currentTimeMillis() + 10000;
    while (counter.getTotalUsage().getShowTimes() < shows) {
      assertTrue(System.currentTimeMillis() < end);
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String texts(View view) {
    if (view instanceof TextView) {
      // A TextView is a leaf; a view that is neither a TextView nor a group adds nothing.
      return ((TextView) view).getText() + "\n";
    }
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        all.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return all.toString();
  }
}

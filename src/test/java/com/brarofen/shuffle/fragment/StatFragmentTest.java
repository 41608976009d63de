package com.brarofen.shuffle.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StatFragmentTest {

  @Test
  public void statsListTheCountsOfAFeedSession() throws Exception {
    ContentServer.start();
    CategoryCounter counter = Nirvana.get(CategoryCounter.class);
    Activity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
    waitForShows(counter, 1);

    ActivityLauncher.openStats(feed);
    Activity stats = Robolectric.buildActivity(FragmentHostActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    String texts = texts(stats.getWindow().getDecorView());
    CategoryUsage total = counter.getTotalUsage();
    assertTrue(texts, texts.contains(String.format("总计：展示 %d，点击 %d，CTR", total.getShowTimes(), total.getClickTimes())));
    for (CategoryUsage usage : counter.getCategories()) {
      assertTrue(texts, texts.contains(AppCategorizer.categoryName(usage.getCategoryId())
          + "\n" + String.format("展示 %d，点击 %d", usage.getShowTimes(), usage.getClickTimes())));
    }
  }

  @Test
  public void countsOutliveTheCounterInItsDatabase() throws Exception {
    ContentServer.start();
    Activity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
    CategoryCounter counter = Nirvana.get(CategoryCounter.class);
    waitForShows(counter, 1);
    waitForShows(new CategoryCounter(feed), counter.getTotalUsage().getShowTimes());
  }

  private static void waitForShows(CategoryCounter counter, int shows) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (counter.getTotalUsage().getShowTimes() < shows) {
      assertTrue(System.currentTimeMillis() < end);
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String texts(View view) {
    if (view instanceof TextView) {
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

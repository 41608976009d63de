/*
 * Runs DetailActivity against the ContentServer. setUp opens it through ActivityLauncher with the
 * item ids 1001 and 1002, then waits until the current DetailFragment inside the
 * DetailPagerFragment has loaded its page of rows. The tests check row templates and text, paging
 * to the second item, an emoji pick counted by the server and shown beside its paragraph, and a
 * downward swipe that finishes the activity. Answers arrive asynchronously, so idleUntil
 * alternates idling the main looper with short sleeps.
 */
package com.brarofen.shuffle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.shuffle.ActivityLauncher;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.emoji.EmojiView;
import com.brarofen.shuffle.emoji.EmojiViewGroup;
import com.brarofen.shuffle.fragment.DetailFragment;
import com.brarofen.shuffle.fragment.DetailPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

  private DetailActivity activity;

  @Before
  public void setUp() throws Exception {
    ContentServer.start();
    ContentServer.reset();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // The first item, 1001, is current after setup, and the emoji test's server counts rely on
    // that. The intent recorded by the shadow is replayed into a real DetailActivity.
    ActivityLauncher.startDetailActivity(from, 0, new ArrayList<>(Arrays.asList("1001", "1002")));
    Intent intent = shadowOf(from).getNextStartedActivity();
    activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    idleUntil(() -> rows() != null);
  }

  /**
   * Runs up to 500 rounds of idle plus a 10 ms sleep, at least 5 s in all. The last idle runs
   * tasks posted by the answer that made done true. A timeout does not fail here, so the caller's
   * assertion reports it.
   */
  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The pager fragment sits in android.R.id.content. Its current fragment can be null before the
   * pager has created it.
   */
  private DetailFragment current() {
    return (DetailFragment) ((DetailPagerFragment) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content)).getCurrentFragment();
  }

  /**
   * Returns null until both the fragment and its page exist, and setUp waits on exactly that.
   */
  private List<EntityModel> rows() {
    DetailFragment fragment = current();
    return fragment == null || fragment.page == null ? null : fragment.page.getItems();
  }

  private static List<String> templates(List<EntityModel> rows) {
    List<String> types = new ArrayList<>();
    for (EntityModel row : rows) {
      types.add(row.getTemplateName());
    }
    return types;
  }

  @Test
  public void detailShowsTheItemsParagraphsImageAndVideo() {
    assertEquals("[ARTICLE_HEADER, ARTICLE_TEXT, ARTICLE_TEXT, ARTICLE_IMAGE, ARTICLE_TEXT, ARTICLE_VIDEO, ARTICLE_FOOTER]", templates(rows()).toString());
    // Row 2 is the second ARTICLE_TEXT, and its display text is compared in full.
    assertEquals("他说每天的第一炉面包总是留给早班的公交司机。查看活动", rows().get(2).getDisplayText().toString());
  }

  @Test
  public void pagingToTheNextItemLoadsItsDetail() throws Exception {
    ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
    // Item 1002 has five rows. The server's request log must show its feed.proto detail request.
    idleUntil(() -> rows() != null && rows().size() == 5);
    assertTrue(ContentServer.requests().toString().contains("feed.proto?docid=1002"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void pickedEmojiIsShownAndCountedByTheServer() throws Exception {
    // Fake time is advanced 400 ms before the toggle and again before the emoji click, spacing the
    // two clicks apart.
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    current().getView().findViewById(R.id.toggle_emoji).performClick();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    View content = popup.getContentView();
    // The popup content has no real window, so it is measured and laid out by hand at 480×800. The
    // pass is repeated after idling so the layout reflects whatever the idle changed.
    content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    content.layout(0, 0, 480, 800);
    shadowOf(Looper.getMainLooper()).idle();
    content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    content.layout(0, 0, 480, 800);
    EmojiView emoji = find(content);
    String id = emoji.getEmoji().id;
    // The server count for these arguments is read before the click. idleUntil then waits for it
    // to rise, and exactly one more is expected.
    int before = ContentServer.emojiCount("1001", 1, id);
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    emoji.performClick();
    idleUntil(() -> ContentServer.emojiCount("1001", 1, id) > before);
    assertEquals(before + 1, ContentServer.emojiCount("1001", 1, id));
    // at once (a frame) the pick shows whole in its paragraph's page of the strip, beside its row;
    // NATIVE graphics: the image row takes its real height, so the list is laid out again
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    // Position 2 of both the content list and the emoji strip is the same paragraph. The strip
    // item is an EmojiViewGroup whose private extraView, read by reflection, is the shown pick.
    View row = ((RecyclerView) current().getView().findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(2);
    View page = ((RecyclerView) current().getView().findViewById(R.id.emoji_layout)).getLayoutManager().findViewByPosition(2);
    Field extra = EmojiViewGroup.class.getDeclaredField("extraView");
    extra.setAccessible(true);
    View picked = (View) extra.get(page);
    // The pick's bounds are mapped through the page's matrix into window coordinates, so they can
    // be compared with global visible rects. The pick must lie inside its page, and the page must
    // match the row's top, bottom and right edge.
    Matrix toWindow = new Matrix();
    page.transformMatrixToGlobal(toWindow);
    RectF shown = new RectF(picked.getLeft(), picked.getTop(), picked.getRight(), picked.getBottom());
    toWindow.mapRect(shown);
    Rect pageBox = new Rect();
    Rect rowBox = new Rect();
    page.getGlobalVisibleRect(pageBox);
    row.getGlobalVisibleRect(rowBox);
    assertTrue(shown + " in " + pageBox, new RectF(pageBox).contains(shown));
    assertEquals(rowBox.top + "-" + rowBox.bottom + "," + rowBox.right, pageBox.top + "-" + pageBox.bottom + "," + pageBox.right);
  }

  /**
   * Searches depth-first in child order and returns the first EmojiView found, or null if there is
   * none.
   */
  private static EmojiView find(View view) {
    if (view instanceof EmojiView) {
      return (EmojiView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EmojiView found = find(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void swipingDownFinishesTheActivity() {
    View swipe = activity.findViewById(R.id.swipe);
    long t = SystemClock.uptimeMillis();
    // A drag from y=10 to y=400 at a fixed x, with events 10 ms apart and all sharing down time t.
    // The one-second idle lets posted work run before isFinishing is checked.
    float[] ys = {10, 60, 400, 400};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < ys.length; i++) {
      swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(activity.isFinishing());
  }
}

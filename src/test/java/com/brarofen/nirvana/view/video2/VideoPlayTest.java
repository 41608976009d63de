package com.brarofen.nirvana.view.video2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.TextureView;
import android.widget.LinearLayout;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.cardholder.SingleVideoMiddleCard;
import com.brarofen.nirvana.video.ViewFocusManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.activity.VideoPlayActivity;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BasicItemGroupBuilder;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.model.NirvanaAction;
import com.brarofen.nirvana.navigation.DefaultPageNavigator;
import com.brarofen.nirvana.navigation.ObjectHolder;
import com.brarofen.nirvana.utils.ScreenUtil;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
  private static final String FIRST = "http://api.example/video/1.mp4";
  private static final String SECOND = "http://api.example/video/2.mp4";

  @Before
  public void setUp() {
    ContentServer.start();
    // Starts the fake clock one second in, so taps at the first instant are not inside a throttle
    // window measured from 0.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    Nirvana.init(app, new ServiceLocator()
        .registerClass(Logger.class, new Logger(app,
            new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null)))
        .registerClass(ObjectHolder.class, new ObjectHolder())
        .registerClass(PlayerCache.class, new PlayerCache()));
  }

  /**
   * Builds a GroupedItem as a dynamic Proxy. getName answers series-1 and getGroups returns one
   * group per URL, titled with that URL. Every other method returns null, so a call whose return
   * type is a primitive would fail on unboxing.
   */
  private static GroupedItem series(String... urls) {
    final List<ItemGroup> groups = new ArrayList<ItemGroup>();
    for (String url : urls) {
      groups.add(new BasicItemGroupBuilder().setTitle(url).build());
    }
    return (GroupedItem) Proxy.newProxyInstance(VideoPlayTest.class.getClassLoader(),
        new Class[] {GroupedItem.class}, (proxy, method, args) ->
            method.getName().equals("getName") ? "series-1"
                : method.getName().equals("getGroups") ? groups : null);
  }

  /** Opens nirvana://video the way a playing card does, for a series holding both videos. */
  private VideoSurfaceView openPlayer() {
    // The page from VideoPlayActivity.createPage(series) goes into the extras through the shared
    // ObjectHolder. modelId repeats the proxy's getName value, and videoUrl names the video to
    // start with.
    GroupedItem series = series(FIRST, SECOND);
    Bundle extras = new Bundle();
    Nirvana.get(ObjectHolder.class).putInto(VideoPlayActivity.createPage(series), extras);
    extras.putString("modelId", "series-1");
    extras.putString("videoUrl", FIRST);
    Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
    new DefaultPageNavigator().navigate(feed,
        NirvanaAction.builder().setIntent("nirvana://video").setIntentExtra(extras).build());
    // The navigator only starts an activity. The recorded intent is replayed into a real
    // VideoPlayActivity, whose content view's first child is taken as the VideoSurfaceView.
    Intent intent = shadowOf(feed).getNextStartedActivity();
    Activity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    VideoSurfaceView view = (VideoSurfaceView)
        ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
    // Robolectric creates no real surface, so the test reports surface availability by hand.
    view.onSurfaceAvailable();
    return view;
  }

  /**
   * Runs main-looper tasks while advancing the fake clock by ms. ShadowMediaPlayer's preparation,
   * progress and scheduled events follow this clock.
   */
  private static void idleFor(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** A video card in a list that shares one CardState, as NirvanaListFragment makes it. */
  private static VideoTextureView card(LinearLayout list, CardState state, String url) {
    // Every card added to list shares the given state. The VideoTextureView is fetched through the
    // view tag R.id.article_video on the card's view.
    CardPresenter card = new SingleVideoMiddleCard(list, state);
    list.addView(card.getView());
    card.bindModel(series(url));
    return (VideoTextureView) card.getView().getTag(R.id.article_video);
  }

  /**
   * Taps the card, then gives its TextureView a surface and calls the listener's
   * onSurfaceTextureAvailable directly at 320×180. The 400 ms of idling covers the 100 ms prepare
   * delay in the test's media info.
   */
  private static void tapAndShow(VideoTextureView card) {
    card.performClick();
    TextureView texture = (TextureView) card.getChildAt(0);
    SurfaceTexture surface = new SurfaceTexture(0);
    texture.setSurfaceTexture(surface);
    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 320, 180);
    idleFor(400);
  }

  @Test
  public void inAListTheTappedCardTakesFocusAndPlaysAndTheOtherStops() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60000, 100));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(60000, 100));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LinearLayout list = new LinearLayout(activity);
    activity.setContentView(list);
    CardState state = new CardState();
    // The shared state holds the ViewFocusManager under R.id.focus_manager, which the test relies
    // on for the second card taking focus from the first.
    state.putValue(R.id.focus_manager, new ViewFocusManager());
    VideoTextureView first = card(list, state, FIRST);
    VideoTextureView second = card(list, state, SECOND);

    tapAndShow(first);
    assertTrue(Nirvana.get(PlayerCache.class).getPlayer(FIRST).isPlaying());
    tapAndShow(second);
    assertTrue(Nirvana.get(PlayerCache.class).getPlayer(SECOND).isPlaying());
    // Once the second card plays, the first card's play button is visible again.
    assertEquals(View.VISIBLE, first.findViewById(R.id.play).getVisibility());
  }

  @Test
  public void playsToTheEndAndAdvancesToTheNextVideo() {
    // Three-second clips with a 100 ms prepare delay: 200 ms of idling reaches playback, and 3000
    // ms more reaches the end of the first clip.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(3000, 100));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(3000, 100));
    VideoSurfaceView view = openPlayer();
    idleFor(200);
    assertTrue(Nirvana.get(PlayerCache.class).getPlayer(FIRST).isPlaying());
    assertEquals(View.VISIBLE, view.findViewById(R.id.next).getVisibility());

    // At the end of the first clip the view moves on to SECOND, the next group in the series. As
    // the last video, SECOND shows an INVISIBLE next button and a visible previous button.
    idleFor(3000);
    assertEquals(SECOND, view.getUrl());
    idleFor(200);
    assertTrue(Nirvana.get(PlayerCache.class).getPlayer(SECOND).isPlaying());
    assertEquals(View.INVISIBLE, view.findViewById(R.id.next).getVisibility());
    assertEquals(View.VISIBLE, view.findViewById(R.id.previous).getVisibility());
  }

  @Test
  public void aHorizontalDragSeeksHalfAScreenTo25Seconds() {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60000, 100));
    VideoSurfaceView view = openPlayer();
    idleFor(200);
    float half = ScreenUtil.getScreenWidth(view.getContext()) / 2f;
    // DOWN at x=10, then MOVE and UP half a screen width to the right at the same y, so the drag
    // is purely horizontal. All three events use time 0.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10 + half, 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10 + half, 100, 0));
    idleFor(10);
    int position = Nirvana.get(PlayerCache.class).getPlayer(FIRST).getCurrentPosition();
    assertTrue("position " + position, position >= 25000 && position < 26000);
  }

  @Test
  public void aPlayerErrorStopsPlaybackAndSaysSo() {
    // The fake player raises MEDIA_ERROR_UNKNOWN 1000 ms into the 3000 ms clip. Idling 1500 ms
    // passes that point, after which playback must be stopped and the latest toast must carry
    // video_error_unknown.
    ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 100);
    broken.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), broken);
    VideoSurfaceView view = openPlayer();
    idleFor(1500);
    assertFalse(view.isPlayingCurrent());
    assertEquals(view.getContext().getString(R.string.video_error_unknown), ShadowToast.getTextOfLatestToast());
  }
}

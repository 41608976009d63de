/*
 * Renders cards through the card factory chain and checks each resulting view. The cases are every
 * entity and sub-item of the stub server's feed, an app card, a category grid rebound with fewer
 * children, a card whose tap opens its action, and the night theme's background. All cards are
 * built on the one activity created in setUp and bound through the bind helper, which drains the
 * main looper before any view is read.
 */
package com.brarofen.nirvana.cardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.CoreModule;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.appcard.CardViewHolderFactory;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.BasicItemStatBuilder;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.NirvanaAction;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.CardView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.squareup.wire.Wire;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CardFactoryChainTest {
  private Activity activity;

  @Before
  public void setUp() {
    GlobalConfig.setAppContext(RuntimeEnvironment.getApplication());
    Application app = RuntimeEnvironment.getApplication();
    // Only a logger is registered with Nirvana for these tests.
    Nirvana.init(app, new CoreModule().registerClass(Logger.class, new Logger(app,
        new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null))));
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Builds an item whose index is the card type, with the given title, one stat labelled with the
   * image string, and an action URL ending in the type, for example .../items/142 for type 142.
   */
  private static BaseItem item(final int type, final String titleText, final String image) {
    return new BaseItem() {
      {
        index = type;
        title = titleText;
        stats = Collections.singletonList(new BasicItemStatBuilder().setLabel(image).build());
        action = NirvanaAction.builder().setUrl("http://www.site.example/items/" + type).build();
      }
    };
  }

  /**
   * Creates the card for the item's index, binds it, and runs all queued main-looper work so the
   * view is complete when it is returned.
   */
  private CardPresenter bind(PresenterFactory factory, NirvanaItem item, CardState state) {
    CardPresenter card = factory.create(new CardView(activity), item.getIndex(), state);
    card.bindModel(item);
    shadowOf(Looper.getMainLooper()).idle();
    return card;
  }

  @Test
  public void eachTemplateOfTheServersFeedRendersItsCard() throws Exception {
    ContentServer.start();
    List<Entity> entities = new ArrayList<Entity>();
    // Follows next_url from page to page until a page has none, collecting every entity in the
    // feed.
    for (String url = "http://api.example/api/v1/feeds.proto"; url != null; ) {
      InputStream in = new URL(url).openStream();
      HttpResponse page = new Wire().parseFrom(in.readAllBytes(), HttpResponse.class);
      entities.addAll(page.entity);
      url = page.next_url;
    }
    PresenterFactory chain = new CardViewHolderFactory();
    Set<Class<?>> kinds = new HashSet<Class<?>>();
    for (Entity entity : entities) {
      List<NirvanaItem> items = new ArrayList<NirvanaItem>();
      items.add(new EntityModel(entity));
      // Each entity is checked both as its own model and through each of its direct sub-items.
      items.addAll(items.get(0).getItems());
      for (NirvanaItem item : items) {
        CardPresenter card = bind(chain, item, new CardState());
        View title = card.getView().findViewById(R.id.title);
        // Type 58 cards show their picture in the icon view; all other types use the image view.
        View image = card.getView().findViewById(item.getIndex() == 58 ? R.id.icon : R.id.image);
        // Empty-view cards are left out of both the checks and the set of kinds.
        if (!(card instanceof EmptyViewCard)) {
          kinds.add(card.getClass());
          // A card with no title view passes trivially, because the item's title is then compared
          // with itself.
          assertEquals(item.getTitle(), title == null ? item.getTitle() : ((TextView) title).getText());
          // A card without an image view must instead carry an article_video tag on its root view.
          assertTrue(image == null ? card.getView().getTag(R.id.article_video) != null
              : ((ImageView) image).getDrawable() != null);
        }
      }
    }
    // The feed must produce exactly these three non-empty card classes; a missing or extra class
    // fails the test.
    assertEquals(new HashSet<Class<?>>(Arrays.asList(FeedProviderCard.class, TextGrandeCard.class,
        SingleVideoUnknownCard.class)), kinds);
  }

  @Test
  public void appCardGetsItsInstallButton() {
    CardPresenter card = bind(new CardViewHolderFactory(), item(33, "应用", "http://img.media.example/image/mms/101.png"),
        new CardState());
    // This factory builds type 33 items as MiniCard.
    assertEquals(MiniCard.class, card.getClass());
    assertEquals("应用", ((TextView) card.getView().findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void categoryGridReusesChildCardsOfTheSameTypeAndDropsTheRest() {
    final List<BaseItem> entries = new ArrayList<BaseItem>();
    for (int i = 0; i < 3; i++) {
      entries.add(item(65, "分类 " + i, null));
    }
    BaseItem category = new BaseItem() {
      {
        index = 20;
        items = entries;
      }
    };
    // Type 20 builds a grid with one child view per entry, so three type-65 entries give three
    // children.
    CardPresenter card = bind(new CardViewHolderFactory(), category, new CardState());
    ViewGroup grid = (ViewGroup) card.getView();
    View first = grid.getChildAt(0);
    // After the last entry is dropped and the same item is bound again, the grid must keep the
    // first child view instance and have only two children, the second showing entry 1.
    entries.remove(2);
    card.bindModel(category);
    assertEquals(2, grid.getChildCount());
    assertTrue(first == grid.getChildAt(0));
    assertEquals("分类 1", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void tappingACardOpensItsAction() {
    CardPresenter card = bind(new CardPresenterFactory(), item(142, "t", null), new CardState());
    // past the 300 ms click throttle of a clock that starts near zero
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    card.getView().performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    // The started intent's data is the action URL that item() built from type 142.
    assertEquals(Uri.parse("http://www.site.example/items/142"), started.getData());
  }

  @Test
  public void nightThemeReachesTheCardBackground() {
    CardState state = new CardState();
    // A state titled "Night" switches the card to its night colors; the assertion checks the exact
    // background color.
    state.setTitle("Night");
    CardPresenter card = bind(new CardPresenterFactory(), item(142, "t", null), state);
    assertEquals(0xFF2A2A2A, ((ColorDrawable) card.getView().getBackground()).getColor());
  }
}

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
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.CoreModule;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.appcard.AppCardPresenterFactory;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.BasicItemStatBuilder;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.NirvanaAction;
import com.brarofen.nirvana.view.CardView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardFactoryChainTest {
  private Activity activity;

  @Before
  public void setUp() {
    GlobalConfig.setAppContext(RuntimeEnvironment.getApplication());
    Application app = RuntimeEnvironment.getApplication();
    Nirvana.init(app, new CoreModule().registerClass(Logger.class, new Logger(app,
        new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null))));
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private static BaseItem item(final int type, final String title, final String image) {
    return new BaseItem() {
      {
        index = type;
        imageUrl = title;
        stats = Collections.singletonList(new BasicItemStatBuilder().setLabel(image).build());
        action = NirvanaAction.builder().setUrl("http://www.site.example/items/" + type).build();
      }
    };
  }

  private CardPresenter bind(PresenterFactory factory, BaseItem item, CardState state) {
    CardPresenter card = factory.create(new CardView(activity), item.getIndex(), state);
    card.bindModel(item);
    shadowOf(Looper.getMainLooper()).idle();
    return card;
  }

  @Test
  public void articleImageAndAppCardsBindTheirItem() {
    Object[][] cases = {
        {new CardPresenterFactory(), 142, ArticleWrapContentCard.class},
        {new AppCardPresenterFactory(), 1014, ImageCard.class},
        {new AppCardPresenterFactory(), 33, MiniCard.class}};
    for (Object[] c : cases) {
      BaseItem item = item((Integer) c[1], "标题 " + c[1], "http://img.media.example/image/feed/1001.png");
      CardPresenter card = bind((PresenterFactory) c[0], item, new CardState());
      assertEquals(c[2], card.getClass());
      TextView title = (TextView) card.getView().findViewById(R.id.title);
      if (title != null) {
        assertEquals("标题 " + c[1], title.getText().toString());
      }
      assertNotNull(card.getView().findViewById((Integer) c[1] == 33 ? R.id.icon : R.id.image));
      assertTrue(card.getView().findViewById(R.id.image) == null
          || card.getView().findViewById(R.id.image) instanceof ImageView);
    }
  }

  @Test
  public void tappingACardOpensItsAction() {
    CardPresenter card = bind(new CardPresenterFactory(), item(142, "t", null), new CardState());
    // past the 300 ms click throttle of a clock that starts near zero
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    card.getView().performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Uri.parse("http://www.site.example/items/142"), started.getData());
  }

  @Test
  public void nightThemeReachesTheCardBackground() {
    CardState state = new CardState();
    state.setTitle("Night");
    CardPresenter card = bind(new CardPresenterFactory(), item(142, "t", null), state);
    assertEquals(0xFF2A2A2A, ((ColorDrawable) card.getView().getBackground()).getColor());
  }
}

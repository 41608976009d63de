/*
 * Registers default implementations of the navigator, presenter factory, typeface manager, object
 * holder and card provider, each only when nothing is registered yet for that type. It then
 * initializes Fresco. Because of the null checks, anything registered earlier for one of these
 * types stays in place.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.DefaultCardProvider;
import com.brarofen.nirvana.cardholder.CardFactory;
import com.brarofen.nirvana.fresco.FrescoInitializer;
import com.brarofen.nirvana.navigation.DefaultPageNavigator;
import com.brarofen.nirvana.navigation.ObjectHolder;
import com.brarofen.nirvana.navigation.PageNavigator;

public class CoreModule extends ServiceLocator {
  @Override
  public void init(Context context) {
    if (get(PageNavigator.class) == null) {
      this.registerClass(PageNavigator.class, new DefaultPageNavigator());
    }
    if (get(PresenterFactory.class) == null) {
      this.registerClass(PresenterFactory.class, new CardFactory());
    }
    if (get(TypefaceManager.class) == null) {
      this.registerClass(TypefaceManager.class, new AssetTypefaceManager(context));
    }
    if (get(ObjectHolder.class) == null) {
      this.registerClass(ObjectHolder.class, new ObjectHolder());
    }
    if (get(CardProvider.class) == null) {
      this.register(new DefaultCardProvider());
    }
    // Runs on every init call, unlike the guarded registrations above it.
    FrescoInitializer.initialize(context);
  }
}

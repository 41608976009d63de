/*
 * Builds card presenters for a view type and adds app-specific presenters to child views of chosen
 * layouts.
 */
package com.brarofen.nirvana.appcard;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.cardholder.CardFactory;
import com.brarofen.nirvana.card.app.R;

public class AppCardPresenterFactory implements PresenterFactory {
  CardFactory cardFactory = new CardFactory();

  @Override
  public CardPresenter create(ViewGroup parent, int type, CardState extra) {
    // The generic card factory builds the base presenter first, so the app presenters below attach
    // to its views.
    CardPresenter presenter = cardFactory.create(parent, type, extra);
    switch (type) {
      case 0:
      case 21:
      case 31:
      case 33:
      case 34:
      case 35:
      case 66:
      case 86:
      case 101:
          // These types get an install-button presenter on the action button and an ad label shown
          // only for ads.
          presenter.addAt(R.id.action_button, new InstallButtonPresenter());
          presenter.addAt(R.id.ad_label, new AppDetailVisibilityPresenter());
          break;
      case 36:
      case 40:
          // These types already have a presenter at the section ad label, so it is replaced rather
          // than added.
          presenter.replaceAt(R.id.section_ad_label, new AppDetailVisibilityPresenter());
          break;
    }
    return presenter;
  }
}

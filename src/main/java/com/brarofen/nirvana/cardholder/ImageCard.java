/*
 * Presenter for an image card on a white background, inflated from nirvana_image.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class ImageCard extends CardPresenter {

  public ImageCard(ViewGroup container, CardState cardState) {
    super(container, cardState);

    // Fully qualified because this class shares the simple name ImageCard with the appcard binder
    // attached to the image view.
    addAt(R.id.image, new com.brarofen.nirvana.appcard.ImageCard());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    // The theme binder sets root's background to the white_no_transparency color.
    add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
          R.color.white_no_transparency)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_image;
  }
}

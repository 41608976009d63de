/*
 * Adds an ArticleVideoCard binder, then a VideoPlayBinder that takes the player stored on the view
 * and sets its margins, aspect ratio and duration from the item's first group.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.ArticleVideoCard;
import com.brarofen.nirvana.card.video.R;

public class SingleVideoUnknownCard extends CardPresenter {
  public SingleVideoUnknownCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    add(new ArticleVideoCard());
    add(new VideoPlayBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_unknown;
  }
}

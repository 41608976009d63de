/*
 * Middle video card that attaches a single ArticleVideoCard binder to the root view, taking ids
 * and layout from the video card resources.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.ArticleVideoCard;
import com.brarofen.nirvana.card.video.R;

public class SingleVideoMiddleCard extends CardPresenter {

  public SingleVideoMiddleCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.root, new ArticleVideoCard());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_middle;
  }
}

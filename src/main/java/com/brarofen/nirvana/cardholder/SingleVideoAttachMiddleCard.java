/*
 * Middle video card with an attachment. An article attachment binder and a group visibility binder
 * are added without a view id, the CardProvider's binder goes on the root, and a video binder is
 * added last. Ids and the layout come from the base R rather than the card R.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.ArticleAttachmentCard;
import com.brarofen.nirvana.appcard.GroupVisibilityCard;
import com.brarofen.nirvana.appcard.VideoCard;

public class SingleVideoAttachMiddleCard extends CardPresenter {
  public SingleVideoAttachMiddleCard(ViewGroup parent, CardState presenterState) {
    super(parent, presenterState);
    add(new ArticleAttachmentCard())
        .add(new GroupVisibilityCard())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
    .add(new VideoCard());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_attach_middle;
  }
}

/*
 * Small video card with an attachment row: the attachment's icon, title and subtitle views each
 * get an AttachmentValueBinder and the attachment container gets a ListCard binder. A video binder
 * is added last without an id. The factory builds this card for feed type 1028.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.AttachmentValueBinder;
import com.brarofen.nirvana.appcard.ListCard;
import com.brarofen.nirvana.appcard.VideoCard;
import com.brarofen.nirvana.card.video.R;

public class VideoAttachSmallCard extends CardPresenter {
  public VideoAttachSmallCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.attach_icon, new AttachmentValueBinder())
        .addAt(R.id.attach_title, new AttachmentValueBinder())
        .addAt(R.id.attach_sub_title, new AttachmentValueBinder())
        .addAt(R.id.attachment, new ListCard())
        .add(new VideoCard());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_video_attach_small;
  }
}

/*
 * Shows the attach title and subtitle views only when the item has matching text, hiding each one
 * whose text is empty.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class VideoCard extends ViewBinder2
{
  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    // Only visibility is set here; this method never writes the text itself.
    if (TextUtils.isEmpty(paramNirvanaItem.getTitle()))
      getViewHolder().selectView(R.id.attach_title).hide();
    else
      getViewHolder().selectView(R.id.attach_title).show();
    if (TextUtils.isEmpty(paramNirvanaItem.getSubtitle()))
      getViewHolder().selectView(R.id.attach_sub_title).hide();
    else
      getViewHolder().selectView(R.id.attach_sub_title).show();
  }
}

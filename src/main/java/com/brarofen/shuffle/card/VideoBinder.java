/*
 * Binder for VideoCard that hides the card on each bind, schedules a DelayedShowTask to reveal it,
 * and sets a DetailOpenListener as the click handler.
 */
package com.brarofen.shuffle.card;

import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

class VideoBinder extends ViewBinder2
{
  final VideoCard host;

  VideoBinder(VideoCard host)
  {
    this.host = host;
  }

  @Override
  protected void onBind(NirvanaItem model)
  {
    // hidden until the delay stored in tag 1 has passed
    getView().setVisibility(View.INVISIBLE);
    // The delay is read in milliseconds from tag 1, which must be an Integer; a value of 300, for
    // example, shows the card 0.3s after binding.
    getView().postDelayed(new DelayedShowTask(this), ((Integer)model.getTag(1)).intValue());
    getView().setOnClickListener(new DetailOpenListener(this, model));
  }
}

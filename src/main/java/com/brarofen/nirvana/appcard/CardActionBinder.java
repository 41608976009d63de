package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * The card takes taps only when its item has an action to open.
 */
public class CardActionBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    // Without an action the view is not clickable, so it does not take the tap.
    getView().setClickable(model.getAction() != null);
  }
}

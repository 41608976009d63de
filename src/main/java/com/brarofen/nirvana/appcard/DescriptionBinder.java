/*
 * Shows the item's label text in a text view and lets links inside it respond to taps.
 */
package com.brarofen.nirvana.appcard;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

public class DescriptionBinder extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem model) {
    // The cast throws ClassCastException if the bound view is not a text view.
    TextView v = (TextView) getView();
    v.setText(model.getLabelText());
    v.setMovementMethod(LinkMovementMethod.getInstance());
  }
}

/*
 * Puts an entity's display text into a TextView and sets LinkMovementMethod so link spans in that
 * text respond to taps.
 */
package com.brarofen.shuffle.binder;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

public class LinkTextBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    TextView textView = (TextView) getView();
    textView.setText(((EntityModel) model).getDisplayText());
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}

package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * The action button and arrow are shown or hidden together, depending only on whether a secondary
 * action exists.
 */
public class SecondaryActionBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    if (model.getSecondaryAction() != null) {
      query().find(R.id.action_button).visibility(View.VISIBLE);
      query().find(R.id.nirvana_arrow).visibility(View.VISIBLE);
    } else {
      query().find(R.id.action_button).visibility(View.GONE);
      query().find(R.id.nirvana_arrow).visibility(View.GONE);
    }
  }
}

/*
 * Shows the action button and arrow together only when the item has a secondary action.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class SecondaryActionBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    // Both views are switched together, so the arrow never appears without the button.
    if (model.getSecondaryAction() != null) {
      getViewHolder().selectView(R.id.action_button).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.VISIBLE);
    } else {
      getViewHolder().selectView(R.id.action_button).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.GONE);
    }
  }
}

/*
 * Colors the bound view's background with the primary stat's rank, used directly as a color int,
 * or falls back to the grey_93 resource color when there is no usable rank.
 */
package com.brarofen.nirvana.cardholder;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class BackgroundColorUpdater extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem model) {
    if (hasBackgroundColor(model)) {
      getView().setBackgroundColor(model.getPrimaryStat().getRank());
    } else {
      getView().setBackgroundColor(getContext2().getResources().getColor(R.color.grey_93));
    }
  }
  
  /**
   * A missing primary stat, a null rank or a rank of -1 each count as no color. The null checks
   * run first, so the unboxing on the color line never sees null.
   */
  private boolean hasBackgroundColor(NirvanaItem model) {
    return model.getPrimaryStat() != null &&
           model.getPrimaryStat().getRank() != null &&
           model.getPrimaryStat().getRank() != -1;
  }
}

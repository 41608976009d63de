/*
 * Paints a card's background from the item's primary stat: when the stat and its rank are present
 * and the rank is not -1, the rank value is used directly as the color. Otherwise the divider
 * drawable resource is applied, unless the fallback is turned off.
 */
package com.brarofen.nirvana.cardholder;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class BackgroundBinder extends ViewBinder2 {
  private final boolean dividerFallback;

  /**
   * The no-argument form turns the divider fallback on.
   */
  BackgroundBinder() {
    this(true);
  }

  /**
   * Without the divider fallback, an item without a color leaves the background as it is.
   */
  BackgroundBinder(boolean dividerFallback) {
    this.dividerFallback = dividerFallback;
  }

  @Override
  protected void onBind(NirvanaItem nirvanaItem) {
    if (hasBackgroundColor(nirvanaItem)) {
      getView().setBackgroundColor(nirvanaItem.getPrimaryStat().getRank());
    } else if (dividerFallback) {
      getView().setBackgroundResource(R.drawable.nirvana_stereo_divider);
    }
  }

  private boolean hasBackgroundColor(NirvanaItem nirvanaItem) {
    return nirvanaItem.getPrimaryStat() != null &&
        nirvanaItem.getPrimaryStat().getRank() != null &&
        nirvanaItem.getPrimaryStat().getRank().intValue() != -1;
  }
}

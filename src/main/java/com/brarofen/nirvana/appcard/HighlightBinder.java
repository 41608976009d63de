/*
 * Sets the view's background to the primary stat's rank as a color, or to a default highlight
 * color.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class HighlightBinder extends ViewBinder2 {
  @Override
  public void onBind(NirvanaItem model) {
    if (hasCustomColor(model)) {
      // The rank value is used directly as an ARGB color int.
      getView().setBackgroundColor(model.getPrimaryStat().getRank());
    } else {
      getView().setBackgroundColor(getContext2().getResources().getColor(R.color.single_highlight_default_color));
    }
  }

  /**
   * A null rank or a rank of -1 both count as having no custom color.
   */
  private boolean hasCustomColor(NirvanaItem model) {
    return model.getPrimaryStat() != null && model.getPrimaryStat().getRank() != null
        && model.getPrimaryStat().getRank() != -1;
  }
}

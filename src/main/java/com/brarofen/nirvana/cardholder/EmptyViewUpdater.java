/*
 * Sizes the empty view's root from the first stat's limit and makes tapping the root trigger back
 * navigation.
 */
package com.brarofen.nirvana.cardholder;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;

class EmptyViewUpdater extends ViewBinder2 {
  final EmptyViewCard card;
  
  EmptyViewUpdater(EmptyViewCard card){
    this.card = card;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    // A missing stat list, first entry or limit leaves the view untouched, so neither a height nor
    // a click listener is set.
    if (CollectionUtils.isEmpty(model.getStats()) || model.getStats().get(0) == null || ((ItemStat) model.getStats().get(0)).getLimit() == null) {
      return;
    }
    int height = ((ItemStat) model.getStats().get(0)).getLimit();
    getViewHolder().selectView(R.id.root).setHeight(height, false);
    getViewHolder().selectView(R.id.root).setOnClickListener(new BackClickListener(this));
  }

}

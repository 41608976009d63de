/*
 * Click listener that forwards a click on one item to the redirect card's navigation.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaItem;

class RedirectClickListener extends ThrottledClickListener {
  final NirvanaItem model;

	final RedirectCard redirectCard;

  RedirectClickListener(RedirectCard redirectCard,
      NirvanaItem containerItem, NirvanaItem model) {
    // The container item is passed to the superclass, while the clicked item is kept for
    // navigation.
    super(containerItem);
    this.redirectCard = redirectCard;
    this.model = model;
  }

  @Override
  public boolean handleClick(View v) {
  	// Returns whatever the card's navigate call returns.
  	return redirectCard.navigate(model);
  }
}

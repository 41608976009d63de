/*
 * Click handler for cards bound by SizedCardBinder: it opens the detail screen at the item's
 * position within the current page, logs the click as a redirect, and counts it toward the item's
 * category when one is tagged.
 */
package com.brarofen.shuffle.card;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.fragment.DetailPagerFragment;
import com.brarofen.shuffle.ActivityLauncher;

class CardClickListener extends ThrottledClickListener
{
  final SizedCardBinder binder;
  final NirvanaItem model;

  CardClickListener(SizedCardBinder binder, NirvanaItem model)
  {
    this.binder = binder;
    this.model = model;
  }

  @Override
  public boolean handleClick(View view)
  {
    // The index tag must hold an Integer or the cast throws; the id list passed along is taken
    // from the binder's current page.
    ActivityLauncher.startDetailActivity(this.binder.getContext2(), (Integer) this.model.getTag(com.brarofen.shuffle.R.id.entity_model_model_index), DetailPagerFragment.extractIds(this.binder.getPage()));
    logElementClick(view, "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT, this.model.getTitle(), null);
    // Tag 273 is optional, and items without it skip category counting.
    Integer category = (Integer)this.model.getTag(273);
    if (category != null)
      Nirvana.get(CategoryCounter.class).recordClick(category.intValue(), this.model);
    return true;
  }
}

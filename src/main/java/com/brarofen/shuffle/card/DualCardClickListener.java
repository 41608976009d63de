/*
 * Click handler for dual cards: it opens the detail activity at the item's index with the ids from
 * the binder's page and logs the click. Unlike CardClickListener, it records no category click.
 */
package com.brarofen.shuffle.card;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.ActivityLauncher;
import com.brarofen.shuffle.fragment.DetailPagerFragment;

class DualCardClickListener extends ThrottledClickListener
{
  final DualCardBinder binder;
  final NirvanaItem model;

  DualCardClickListener(DualCardBinder binder, NirvanaItem model)
  {
    this.binder = binder;
    this.model = model;
  }

  @Override
  public boolean handleClick(View view)
  {
    // The index tag must be an Integer or the cast throws before anything is launched.
    ActivityLauncher.startDetailActivity(this.binder.getContext2(), (Integer) this.model.getTag(com.brarofen.shuffle.R.id.entity_model_model_index), DetailPagerFragment.extractIds(this.binder.getPage()));
    logElementClick(view, "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT, this.model.getTitle(), null);
    return true;
  }
}

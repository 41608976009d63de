/*
 * Click handler for video cards that starts DetailActivity with the current page's feed data and
 * the item's position packed into extras, then logs the click as a redirect.
 */
package com.brarofen.shuffle.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.activity.DetailActivity;

class DetailOpenListener extends ThrottledClickListener
{
  final VideoBinder binder;
  final NirvanaItem model;

  DetailOpenListener(VideoBinder binder, NirvanaItem model)
  {
    this.binder = binder;
    this.model = model;
  }

  @Override
  public boolean handleClick(View view)
  {
    Page page = this.binder.getPage();
    Intent intent = new Intent(this.binder.getContext2(), DetailActivity.class);
    Bundle data = new Bundle();
    // The feed manager writes data for the current page into the bundle. "position" then adds the
    // clicked item's index, which must be an Integer tag or unboxing throws.
    ShuffleApplication.getInstance().getFeedManager().putInto(page, data);
    data.putInt("position", (Integer) this.model.getTag(com.brarofen.shuffle.R.id.entity_model_model_index));
    intent.putExtras(data);
    // setFlags replaces any existing flags with NEW_TASK alone, which startActivity needs when the
    // binder's context is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.binder.getContext2().startActivity(intent);
    logElementClick(view, "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT, this.model.getTitle(), null);
    return true;
  }
}

/*
 * Click handler for a ListCard. It logs a redirect on a button element, using the first group's
 * title as the target, and reports the click as handled.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;

class ItemClickHandler extends ThrottledClickListener
{
  final ListCard owner;
  final GroupedItem item2;

  ItemClickHandler(ListCard paramListCard, GroupedItem paramGroupedItem)
  {
    this.owner = paramListCard;
    this.item2 = paramGroupedItem;
  }

  @Override
  public boolean handleClick(View paramView)
  {
    // Relies on at least one group existing. ListCard installs this handler only when the group
    // list is non-empty and the first title is non-null.
    logElementClick(paramView, "item", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, ((ItemGroup)this.item2.getGroups().get(0)).getTitle(), null);
    return true;
  }
}

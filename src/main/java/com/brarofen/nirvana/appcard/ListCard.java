/*
 * Sets the card's click handler: a logging redirect handler when the first group has a title,
 * otherwise one that handles nothing.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;

public class ListCard extends ArticleCardBase
{
  @Override
  protected void bindGroupedItem(GroupedItem paramGroupedItem)
  {
    // The emptiness test comes first, so get(0) is never reached on an empty list.
    if ((CollectionUtils.isEmpty(paramGroupedItem.getGroups())) || (((ItemGroup)paramGroupedItem.getGroups().get(0)).getTitle() == null))
    {
      getViewHolder().setOnClickListener(new NoActionClickHandler(this));
      return;
    }
    getViewHolder().setOnClickListener(new ItemClickHandler(this, paramGroupedItem));
  }
}

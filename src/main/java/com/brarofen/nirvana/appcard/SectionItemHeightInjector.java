package com.brarofen.nirvana.appcard;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.SizeResolver;

/**
 * Picks the child in a row that sets the row height, by the length of its title.
 */
class SectionItemHeightInjector
  implements SizeResolver
{
  final SectionCard owner;

  SectionItemHeightInjector(SectionCard paramSectionCard)
  {
    this.owner = paramSectionCard;
  }

  // returns the index of the item with the longest text in the range, or -1
  @Override
  public int measure(int start, int count)
  {
    NirvanaItem model = this.owner.getModel();
    int picked = -1;
    if ((model != null) && (!CollectionUtils.isEmpty(model.getItems())))
    {
      int longest = 0;
      // The end is clamped to size, so the last item is checked too. For example, with
      // size 4, start 2 and count 3, indexes 2 and 3 are checked.
      int end = Math.min(start + count, model.getItems().size());
      while (start < end)
      {
        if ((model.getItems().get(start) != null) && (model.getItems().get(start).getTitle() != null))
        {
          int length = model.getItems().get(start).getTitle().length();
          if (length > longest)
          {
            picked = start;
            longest = length;
          }
        }
        start++;
      }
    }
    return picked;
  }
}

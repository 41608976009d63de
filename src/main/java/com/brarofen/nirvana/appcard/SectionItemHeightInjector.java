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
  public int measure(int paramInt1, int paramInt2)
  {
    NirvanaItem localNirvanaItem = this.owner.getModel();
    int i = -1;
    if ((localNirvanaItem != null) && (!CollectionUtils.isEmpty(localNirvanaItem.getItems())))
    {
      int j = 0;
      // The end is clamped to size, so the last item is checked too. For example, with
      // size 4, start 2 and count 3, indexes 2 and 3 are checked.
      int k = Math.min(paramInt1 + paramInt2, localNirvanaItem.getItems().size());
      while (paramInt1 < k)
      {
        if ((localNirvanaItem.getItems().get(paramInt1) != null) && (((NirvanaItem)localNirvanaItem.getItems().get(paramInt1)).getTitle() != null))
        {
          int m = ((NirvanaItem)localNirvanaItem.getItems().get(paramInt1)).getTitle().length();
          if (m > j)
          {
            i = paramInt1;
            j = m;
          }
        }
        paramInt1++;
      }
    }
    return i;
  }
}

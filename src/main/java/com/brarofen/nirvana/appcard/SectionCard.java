/*
 * Configures a SectionItemContainer view. The row limit comes from the item's max_rows tag. When
 * every child is a no-title type, the container also gets a minimum item width and a height
 * injector. clearModel removes the injector before the base class clears the model.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.SectionItemContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SectionCard extends ViewBinder2
{
  /**
   * Membership is tested with Integer equality, so the autoboxed child indexes compare by value.
   */
  private static final List<Integer> noTitleTypes = Arrays.asList(new Integer[] { Integer.valueOf(34), Integer.valueOf(73), Integer.valueOf(101) });

  /**
   * True only for a non-empty child list in which every index is in noTitleTypes. An empty list,
   * or a single child of another type, gives false.
   */
  private boolean hasOnlyItemsWithoutTitle(NirvanaItem paramNirvanaItem)
  {
    if (!CollectionUtils.isEmpty(paramNirvanaItem.getItems()))
    {
      Iterator<? extends NirvanaItem> localIterator = paramNirvanaItem.getItems().iterator();
      while (localIterator.hasNext())
      {
        if (!noTitleTypes.contains(localIterator.next().getIndex()))
          return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public void clearModel()
  {
    if ((getView() instanceof SectionItemContainer))
      ((SectionItemContainer)getView()).setItemHeightInjector(null);
    super.clearModel();
  }

  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    // Views of any other type are left untouched.
    if (!(getView() instanceof SectionItemContainer))
      return;
    SectionItemContainer localSectionItemContainer = (SectionItemContainer)getView();
    Object localObject = paramNirvanaItem.getTag(R.id.max_rows);
    // A missing tag means one row. A present tag must hold an Integer, or the cast fails.
    localSectionItemContainer.setMaxLines(localObject == null ? 1 : ((Integer)localObject).intValue());
    if (hasOnlyItemsWithoutTitle(paramNirvanaItem))
    {
      localSectionItemContainer.setMinItemWidth(getContext2().getResources().getDimensionPixelOffset(R.dimen.card_section_item_width));
      localSectionItemContainer.setItemHeightInjector(new SectionItemHeightInjector(this));
    }
  }
}

/*
 * Click handler that returns false for every click, reporting it as not handled.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class NoActionClickHandler extends ThrottledClickListener
{
  final ListCard owner;

  NoActionClickHandler(ListCard paramListCard)
  {
    this.owner = paramListCard;
  }

  @Override
  public boolean handleClick(View paramView)
  {
    return false;
  }
}

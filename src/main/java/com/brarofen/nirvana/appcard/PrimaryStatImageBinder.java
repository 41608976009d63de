/*
 * Loads the primary stat's image into the bound image view.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;

public class PrimaryStatImageBinder extends ImageBinderBase {

  public PrimaryStatImageBinder() {
    // Defaults to no placeholder resource (id 0), with animation on load.
    this(0, true);
  }

  public PrimaryStatImageBinder(boolean animateOnLoad) {
    this(0, animateOnLoad);
  }

  public PrimaryStatImageBinder(int placeholder, boolean animateOnLoad) {
    super(placeholder, animateOnLoad);
  }

  @Override
  protected ItemStat selectStat(NirvanaItem model) {
    return model.getPrimaryStat();
  }

}

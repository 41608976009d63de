package com.brarofen.logv3.toolkit;

import android.content.Context;
import android.widget.ListView;

/**
 * The list a drop-down popup shows its items in.
 */
public class DropDownListView extends ListView {

  /**
   * Only the code constructor exists, so this list cannot be inflated from XML.
   */
  public DropDownListView(Context context) {
    super(context);
  }
}

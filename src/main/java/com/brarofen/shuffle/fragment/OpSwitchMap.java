/*
 * Lookup table from each DataLoadListener.Op ordinal to a switch case number: ADD maps to 1 and
 * every other op stays 0.
 */
package com.brarofen.shuffle.fragment;

import com.brarofen.nirvana.framework.network.page.DataLoadListener;

/*synthetic*/ class OpSwitchMap {

  static final /* synthetic */ int[] $SwitchMap$com$wandoujia$nirvana$framework$network$page$DataLoadListener$Op = new int[DataLoadListener.Op
      .values().length];


  static {
    // If ADD is absent at run time, the NoSuchFieldError is swallowed and every entry stays 0.
    try {
      $SwitchMap$com$wandoujia$nirvana$framework$network$page$DataLoadListener$Op[DataLoadListener.Op.ADD
          .ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1) {
    }
  }
}

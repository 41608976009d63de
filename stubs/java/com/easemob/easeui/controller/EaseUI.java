// Stand-in for the easemob chat SDK's UI controller, which no registry serves; the chat service
// can't be had, so there is nothing to set up.
package com.easemob.easeui.controller;

import android.content.Context;

public class EaseUI {
  private static final EaseUI INSTANCE = new EaseUI();

  public static EaseUI getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {}
}

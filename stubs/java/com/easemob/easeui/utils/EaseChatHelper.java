// Stand-in for the easemob chat SDK's app-side chat helper, which no registry serves.
package com.easemob.easeui.utils;

import android.app.Activity;

public class EaseChatHelper {
  public EaseChatHelper(Activity activity) {}

  /** Opens the feedback chat; the chat service can't be had, so for now it does nothing. */
  public void toFeedback() {}
}

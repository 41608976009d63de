// Stand-in for the easemob chat SDK's app-side chat helper, which no registry serves.
package com.easemob.easeui.utils;

import android.app.Activity;

import com.brarofen.shuffle.activity.FragmentHostActivity;
import com.brarofen.shuffle.fragment.FeedbackFragment;

public class EaseChatHelper {
  private final Activity activity;

  public EaseChatHelper(Activity activity) {
    this.activity = activity;
  }

  /** Opens the feedback chat; the chat service can't be had, so the app's feedback form opens. */
  public void toFeedback() {
    activity.startActivity(FragmentHostActivity.intentFor(activity, FeedbackFragment.class));
  }
}

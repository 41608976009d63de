/*
 * Binds an item's action to a clickable view: the view is shown and given a RedirectClickListener
 * only when the action has a URL or intent URI, and hidden otherwise. The listener picks the
 * target and calls back into one of the two dialog methods here, each building a cancelable
 * confirmation dialog whose positive button launches the target and whose negative button only
 * dismisses it.
 */
package com.brarofen.shuffle.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.DialogBuilder;

public class ActionBinder extends ViewBinder2 {

  @Override
  protected void onBind(final NirvanaItem model) {
    ActionInfo action = model.getAction();
    // A null action, or one whose URL and intent are both null or empty, hides the view; either
    // string being non-empty is enough to show it.
    if (action != null &&
        (!TextUtils.isEmpty(action.getUrl()) || !TextUtils.isEmpty(action.getIntent()))) {
      getView().setVisibility(View.VISIBLE);
      getView().setOnClickListener(new RedirectClickListener(this, model, model, action));
    } else {
      getView().setVisibility(View.GONE);
    }
  }

  final void showRedirectDialog(NirvanaItem model, final Intent intent) {
    DialogBuilder builder = new DialogBuilder(getContext2());
    builder.setTitle(2131493306);
    builder.setCancelable(true);
    builder.setPositiveButton(2131493299, new OpenIntentListener(this, intent));
    builder.setNegativeButton(2131493048, new DismissListener(this));
    builder.show();
  }

  /**
   * No URL is passed in, because OpenUrlListener reads it from the binder's bound model when the
   * button is pressed.
   */
  final void showUrlDialog() {
    DialogBuilder builder = new DialogBuilder(getContext2());
    builder.setTitle(2131493307);
    builder.setCancelable(true);
    builder.setPositiveButton(2131493299, new OpenUrlListener(this));
    builder.setNegativeButton(2131493048, new CancelListener(this));
    builder.show();
  }
}

/*
 * Handles taps on an action view: it logs the click, then tries the action's intent URI and then
 * its URL as a VIEW intent, each aimed at the provider's app package, and asks ActionBinder to
 * confirm the first one that can be handled. If neither can be handled it falls back to the plain
 * URL dialog or, with no URL, a short toast.
 */
package com.brarofen.shuffle.binder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brarofen.base.utils.IntentUtils;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.model.NirvanaItem;

class RedirectClickListener extends ThrottledClickListener {
  final ActionBinder binder;
  final NirvanaItem model;
  final ActionInfo action;

  RedirectClickListener(ActionBinder binder, NirvanaItem item, NirvanaItem model, ActionInfo action) {
    super(item);
    this.binder = binder;
    this.model = model;
    this.action = action;
  }

  @Override
  public boolean handleClick(View v) {
    // Stays null unless the provider has app details; it is the package restriction for both
    // attempts.
    String providerPackageName = null;
    if (((EntityModel) model).getProvider() != null && ((EntityModel) model).getProvider().getAppDetail() != null) {
      providerPackageName = ((EntityModel) model).getProvider().getAppDetail().getPackageName();
    }
    String intentActionUri = action.getIntent();

    // The logged target prefers the intent URI and falls back to the URL.
    logElementClick(v, "item", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
        model.getAction().getIntent() != null ? model.getAction().getIntent() : model.getAction().getUrl(), null);

    boolean handled = false;

    if (action.getIntent() != null) {
      try {
        // A malformed intent URI throws here and the catch swallows it, so the URL attempt still
        // runs.
        Intent intent = Intent.parseUri(intentActionUri, Intent.URI_INTENT_SCHEME);

        if (IntentUtils.canHandleIntent(binder.getContext2(), intent, providerPackageName)) {
          // Here the package is set only after the check succeeds, whereas the URL path sets it
          // before checking.
          intent.setPackage(providerPackageName);
          binder.showRedirectDialog(model, intent);
          handled = true;
          return handled;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    if (action.getUrl() != null) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(action.getUrl()));

        intent.setPackage(providerPackageName);

        if (IntentUtils.canHandleIntent(binder.getContext2(), intent, providerPackageName)) {
          binder.showRedirectDialog(model, intent);
          handled = true;
          return handled;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    // Reached when neither intent could be handled; a URL still gets the generic URL dialog.
    if (action.getUrl() != null) {
      binder.showUrlDialog();
    } else {
      Toast.makeText(binder.getContext2(), 2131493174, Toast.LENGTH_SHORT).show();
    }

    // Every path returns true, so the click counts as handled even when only the toast is shown.
    handled = true;
    return handled;
  }
}

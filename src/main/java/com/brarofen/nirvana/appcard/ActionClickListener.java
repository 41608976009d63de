/*
 * Opens the page for one action when a view is clicked, passing the action to the shared page
 * navigator.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.navigation.PageNavigator;

class ActionClickListener implements View.OnClickListener {
  final TextViewBinder binder;
  final View view;
  final ActionInfo action;

  ActionClickListener(TextViewBinder binder, View view, ActionInfo action) {
    this.binder = binder;
    this.view = view;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    // Uses the context of the view captured at construction, not of the clicked view passed in.
    Nirvana.get(PageNavigator.class).navigate(view.getContext(), this.action);
  }
}

/*
 * Shows the container info's name as the author text, or hides the view when that name is empty.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarofen.nirvana.model.ContainerItem;

/**
 * Shows the article's author, the container info's name; hidden without one.
 */
public class AuthorBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    // A missing info counts as no author.
    String author = containerItem.getInfo() == null ? null : containerItem.getInfo().getName();
    getView().setVisibility(TextUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
    ((TextView) getView()).setText(author);
  }
}

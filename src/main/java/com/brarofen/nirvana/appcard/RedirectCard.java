/*
 * Makes the whole card view a redirect target for the item's action. Binding calls logElementClick
 * with the action's intent, or else its URL, as target. It then installs a RedirectClickListener,
 * copies the action text onto the view if it is a TextView, and makes the view clickable only when
 * an action exists. navigate hands the action to the PageNavigator obtained from Nirvana.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.navigation.PageNavigator;

public class RedirectCard extends ViewBinder2
{
  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    if (paramNirvanaItem == null)
      return;
    ActionInfo localActionInfo = paramNirvanaItem.getAction();
    String str = null;
    if (localActionInfo != null)
    {
      // The intent takes precedence over the URL. When both are empty, or the action is null, the
      // logged target stays null.
      if (!TextUtils.isEmpty(localActionInfo.getIntent()))
        str = localActionInfo.getIntent();
      else if (!TextUtils.isEmpty(localActionInfo.getUrl()))
        str = localActionInfo.getUrl();
    }
    ThrottledClickListener localRedirectClickListener = new RedirectClickListener(this, paramNirvanaItem, paramNirvanaItem);
    localRedirectClickListener.logElementClick(getView(), "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT, str, null);
    getView().setOnClickListener(localRedirectClickListener);
    if (localActionInfo != null)
    {
      if ((!TextUtils.isEmpty(localActionInfo.getText())) && ((getView() instanceof TextView)))
        ((TextView)getView()).setText(paramNirvanaItem.getAction().getText());
      getView().setClickable(true);
      return;
    }
    getView().setClickable(false);
  }

  /**
   * Returns false without navigating when Nirvana.get yields no PageNavigator, and true once the
   * action is handed over.
   */
  protected boolean navigate(NirvanaItem paramNirvanaItem)
  {
    boolean bool = false;
    PageNavigator localPageNavigator = Nirvana.get(PageNavigator.class);
    if (localPageNavigator != null)
    {
      localPageNavigator.navigate(this.view.getContext(), paramNirvanaItem.getAction());
      bool = true;
    }
    return bool;
  }
}

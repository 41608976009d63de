/*
 * Declares one method that carries out an ActionInfo using a given Context.
 */
package com.brarofen.nirvana.navigation;

import android.content.Context;

import com.brarofen.nirvana.model.ActionInfo;

public abstract interface PageNavigator
{
  public abstract void navigate(Context paramContext, ActionInfo paramActionInfo);
}

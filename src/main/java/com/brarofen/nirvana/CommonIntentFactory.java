/*
 * Page navigator whose fallback intent opens NirvanaCommonActivity and ignores the ActionInfo.
 * When createDefaultIntent is called is up to DefaultPageNavigator.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.content.Intent;

import com.brarofen.nirvana.activity.NirvanaCommonActivity;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.navigation.DefaultPageNavigator;

public class CommonIntentFactory extends DefaultPageNavigator {
  @Override
  protected Intent createDefaultIntent(Context context, ActionInfo info) {
    return new Intent(context, NirvanaCommonActivity.class);
  }
}

/*
 * Theme listener that recolors the fragment's toolbar title on a theme change, resolving the grey
 * title color for the fragment's current theme type; without a toolbar it does nothing.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

import com.brarofen.nirvana.layout.R;
import com.brarofen.nirvana.theme.ThemeChangeListener;
import com.brarofen.nirvana.theme.ThemeResources;

class ThemeTitleColorUpdater implements ThemeChangeListener {

  final NirvanaFragment fragment;

  ThemeTitleColorUpdater(NirvanaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onThemeChanged(View view) {
    if (fragment.toolbar != null) {
      fragment.toolbar.setTitleTextColor(fragment.getResources().getColor(
          ThemeResources.resolveColor(R.color.grey_20, fragment.themeType)));
    }
  }
}

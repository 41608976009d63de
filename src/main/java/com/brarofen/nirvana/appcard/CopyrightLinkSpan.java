package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.NirvanaAction;
import com.brarofen.nirvana.navigation.PageNavigator;

class CopyrightLinkSpan extends NoUnderlineSpan {
  final CopyrightBinder binder;

  CopyrightLinkSpan(CopyrightBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View v) {
    // Builds a new navigation action of type 1 on every click; the binder field is not read.
    NirvanaAction navigateAction = NirvanaAction.builder()
        .setType(Integer.valueOf(1))
        .setUrl("http://www.site.example/help/?do=tousu").build();
    Nirvana.get(PageNavigator.class).navigate(v.getContext(), navigateAction);
  }
}

package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardState;

/**
 * Category card: its child items in the two-column grid of the navigation container.
 */
public class Type20Card extends NavigationContainerCard {

  /**
   * Only forwards to NavigationContainerCard; this class adds no behaviour of its own.
   */
  public Type20Card(ViewGroup container, CardState cardState) {
    super(container, cardState);
  }
}

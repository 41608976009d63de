/*
 * Provides a new RedirectCard as the default binder on each create call.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;

public class DefaultCardProvider
  implements CardProvider
{
  @Override
  public ViewBinder2 create()
  {
    return new RedirectCard();
  }
}

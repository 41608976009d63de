/*
 * Declares one factory method that returns a ViewBinder2 card binder.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;

public abstract interface CardProvider
{
  public abstract ViewBinder2 create();
}

/*
 * Parcelable creator that rebuilds Anchor objects from a Parcel and allocates Anchor arrays of the
 * requested size. The untyped createFromParcel and newArray methods delegate to the typed methods.
 */
package com.brarofen.shuffle.view;

import com.brarofen.nirvana.view.Anchor;

import android.os.Parcel;
import android.os.Parcelable;

final class AnchorCreator
  implements android.os.Parcelable.Creator
{

  AnchorCreator()
  {
  }

  public final Anchor createAnchor(Parcel parcel)
  {
    return new Anchor(parcel);
  }

  public final Anchor[] createAnchorArray(int i)
  {
    return new Anchor[i];
  }

  public final Object createFromParcel(Parcel parcel)
  {
    return createAnchor(parcel);
  }

  public final Object[] newArray(int i)
  {
    return createAnchorArray(i);
  }
}

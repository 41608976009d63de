/*
 * Parcelable creator for Anchor. It rebuilds an Anchor through Anchor's parcel constructor and
 * allocates typed Anchor arrays.
 */
package com.brarofen.nirvana.view;

import android.os.Parcel;
import android.os.Parcelable;

final class AnchorParcelCreator implements Parcelable.Creator<Anchor> {
  @Override
  public Anchor createFromParcel(Parcel in) {
    return new Anchor(in);
  }

  @Override
  public Anchor[] newArray(int size) {
    return new Anchor[size];
  }
}

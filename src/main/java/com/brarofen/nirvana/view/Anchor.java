package com.brarofen.nirvana.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable anchor; callers read no fields from it, so it parcels nothing.
 */
public class Anchor implements Parcelable {
  public static final Parcelable.Creator<Anchor> CREATOR = new AnchorParcelCreator();

  /**
   * Reads nothing, matching writeToParcel, so a round trip gives an empty anchor.
   */
  public Anchor(Parcel in) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}

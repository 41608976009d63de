/*
 * Rebuilds Logger.PageParameter objects from a Parcel for Android's Parcelable machinery, with the
 * untyped Creator methods delegating to typed helpers that either construct from the parcel or
 * allocate a sized array.
 */
package com.brarofen.nirvana.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarofen.nirvana.log.Logger.PageParameter;

final class PageParameterCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel in) {
    return fromParcel(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newPageParameterArray(size);
  }

  public PageParameter fromParcel(Parcel in) {
    return new PageParameter(in);
  }

  public PageParameter[] newPageParameterArray(int size) {
    return new PageParameter[size];
  }
}

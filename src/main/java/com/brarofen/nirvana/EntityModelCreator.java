/*
 * Parcelable creator that rebuilds an EntityModel from a parcel holding a Wire-encoded Entity as a
 * single byte array.
 */
package com.brarofen.nirvana;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.Wire;
import com.brarofen.api.proto.Entity;

import java.io.IOException;

final class EntityModelCreator implements Parcelable.Creator<EntityModel> {
  @Override
  public EntityModel createFromParcel(Parcel source) {
    return parseEntity(source);
  }

  @Override
  public EntityModel[] newArray(int size) {
    return newEntityArray(size);
  }

  public EntityModel parseEntity(Parcel source) {
    EntityModel model = null;
    // The byte array must come first in the parcel. A decode IOException is printed and gives a
    // null model instead of an exception.
    byte[] d = source.createByteArray();
    try {
      Entity entity = new Wire().parseFrom(d, Entity.class);
      model = new EntityModel(entity);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return model;
  }

  public EntityModel[] newEntityArray(int size) {
    return new EntityModel[size];
  }
}

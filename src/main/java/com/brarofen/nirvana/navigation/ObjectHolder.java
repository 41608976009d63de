/*
 * Keeps objects under increasing int ids so an id can travel in a Bundle and the object be taken
 * back once. put stores under nextId and then increments it. take removes the entry, so a second
 * take of the same id returns null.
 */
package com.brarofen.nirvana.navigation;

import android.os.Bundle;
import android.util.SparseArray;

public class ObjectHolder
{
  private int nextId;
  private SparseArray<Object> objects = new SparseArray();

  public int put(Object paramObject)
  {
    // Ids only grow, which matches SparseArray.append's fast path of adding keys above all
    // existing ones.
    this.objects.append(this.nextId, paramObject);
    int i = this.nextId;
    this.nextId = (i + 1);
    return i;
  }

  public int putInto(Object paramObject, Bundle paramBundle)
  {
    return putInto(paramObject, "object", paramBundle);
  }

  public int putInto(Object paramObject, String paramString, Bundle paramBundle)
  {
    int i = put(paramObject);
    paramBundle.putInt(paramString, i);
    return i;
  }

  public Object take(int paramInt)
  {
    Object localObject = this.objects.get(paramInt);
    this.objects.remove(paramInt);
    return localObject;
  }

  public Object takeFrom(Bundle paramBundle)
  {
    return takeFrom("object", paramBundle);
  }

  public Object takeFrom(String paramString, Bundle paramBundle)
  {
    // A missing key reads as -1, an id that put does not issue while counting up from 0, so take
    // returns null.
    return take(paramBundle.getInt(paramString, -1));
  }
}

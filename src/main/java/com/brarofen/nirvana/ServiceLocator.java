/*
 * Type-keyed registry: get returns whatever object was last stored under a Class key, cast to the
 * requested type.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.util.Map;

public class ServiceLocator {

  /**
   * Static, so every ServiceLocator instance and subclass shares one registry, and a later put
   * under the same key replaces the earlier object.
   */
  private static Map<Class, Object> registry = new ArrayMap<Class, Object>();

  @SuppressWarnings("unchecked")
  public final <T> T get(Class<T> name) {
    return (T) registry.get(name);
  }

  public final ServiceLocator register(Object obj) {
    // The keys added are the object's own class and every interface declared on that class or its
    // superclasses below Object; the superclasses themselves are not added as keys.
    Class clzz = obj.getClass();
    registry.put(clzz, obj);
    do {
      if (clzz.getInterfaces() == null) {
        clzz = clzz.getSuperclass();
        continue;
      }
      for (Class in : clzz.getInterfaces()) {
        registry.put(in, obj);
      }
      clzz = clzz.getSuperclass();
    } while (!clzz.equals(Object.class));
    return this;
  }

  public final <T> ServiceLocator registerClass(Class<T> clzz, T obj) {
    registry.put(clzz, obj);
    return this;
  }

  public void init(Context context) {
  }

}

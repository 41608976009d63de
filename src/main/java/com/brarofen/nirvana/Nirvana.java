/*
 * Process-wide entry point. init stores the application context and service locator in a lazily
 * created singleton and runs the locator's init, after which get looks services up in that
 * locator. A second init logs a warning but still replaces the context and module and runs init
 * again.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.base.log.Log;

public class Nirvana {
  private static Nirvana instance = null;
  protected ServiceLocator module;
  protected Context appContext;

  private Nirvana() {

  }

  public static void init(Context context, ServiceLocator module) {
    if (instance == null) {
      instance = new Nirvana();
    } else {
      Log.w(Nirvana.class.getSimpleName(), "Please ONLY invoke Nirvana.init ONCE.");
    }
    instance.appContext = context;
    instance.module = module;
    module.init(context);
  }

  public static <T> T get(Class<T> clazz) {
    if (instance == null) {
      instance = new Nirvana();
    }
    return instance.module.get(clazz);
  }

  public static Context getContext() {
    if (instance == null) {
      throw new IllegalStateException("Please invoke Nirvana.init(this) in your Application");
    } else {
      return instance.appContext;
    }
  }
}

/*
 * Service locator that initializes the core, storage and extra modules in that order, all with the
 * same context, and registers nothing itself.
 */
package com.brarofen.nirvana;

import android.content.Context;

public class CompositeModule extends ServiceLocator {

  private CoreModule coreModule = new CoreModule();
  private StorageModule storageModule = new StorageModule();
  private DefaultServiceLocator extraModule = new DefaultServiceLocator();

  @Override
  public void init(Context context) {
    coreModule.init(context);
    storageModule.init(context);
    extraModule.init(context);
  }

}

/*
 * Registers the storage manager singleton, a Volley network and a pass-through URL transformer,
 * each only when nothing is registered for that type yet, so earlier registrations win.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.base.storage.StorageManager;
import com.brarofen.nirvana.volley.UrlTransformer;
import com.brarofen.nirvana.volley.VolleyNetwork;

public class StorageModule extends ServiceLocator {
  @Override
  public void init(Context context) {
    if (get(StorageManager.class) == null) {
      this.registerClass(StorageManager.class, StorageManager.getInstance());
    }
    if (get(VolleyNetwork.class) == null) {
      this.registerClass(VolleyNetwork.class, new VolleyNetwork());
    }
    if (get(UrlTransformer.class) == null) {
      this.registerClass(UrlTransformer.class, new PassThroughResolver());
    }
  }
}

/*
 * Registers one shared PlayerCache during init, but only when none is registered yet, so repeated
 * init calls keep the first instance.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.nirvana.view.video2.PlayerCache;

public class DefaultServiceLocator extends ServiceLocator {

  @Override
  public void init(Context context) {
    if (get(PlayerCache.class) == null) {
      registerClass(PlayerCache.class, new PlayerCache());
    }
  }
}

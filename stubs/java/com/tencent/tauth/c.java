// Stand-in for the QQ share SDK's entry point, which no registry serves: no QQ client is
// installed here, so every share ends on the listener's error path.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class c {
  public static c a(String appId, Context context) {
    return new c();
  }

  /** Shares the given parameters through the QQ client; with none installed it fails at once. */
  public void a(Activity activity, Bundle params, b listener) {
    listener.a(new d());
  }
}

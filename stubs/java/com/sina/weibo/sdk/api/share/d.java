// Stand-in for the Weibo share SDK's share API, which no registry serves: it reports that no
// Weibo client is installed, so nothing is ever shared.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public class d {
  /** Whether the Weibo client is installed: never here. */
  public boolean a() {
    return false;
  }

  /** Whether the installed client supports sharing through the SDK: no client, so no. */
  public boolean b() {
    return false;
  }

  /** Registers the app with the client: there is none to register with. */
  public boolean c() {
    return false;
  }

  /** Sends a share request to the client: there is none, so the request is not sent. */
  public boolean a(Activity activity, e request) {
    return false;
  }
}

// Stand-in for the push client's connection to the push server, which is not rebuilt here: it
// registers nobody and receives nothing. With a server, each message it received would be sent
// to PushReceiver as a PushReceiver.ACTION_MESSAGE broadcast.
package com.brarofen.push2;

import android.content.Context;

class PushConnection {

  static void connect(Context context, PushConfig config) {}
}

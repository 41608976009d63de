package com.brarofen.push2;

import android.content.Intent;

import com.brarofen.push2.protocol.Download;

/**
 * The app's side of the push client.
 */
public interface PushCallback {

  /** An opened notification's intent, with the message id as extra push2_id. */
  void handleIntent(Intent intent);

  /** A download message. */
  void handleDownload(Download download);
}

package com.brarofen.push2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.brarofen.push2.protocol.Download;

import java.util.Map;
import java.util.TreeMap;

/**
 * The push client. A message (a PushReceiver.ACTION_MESSAGE intent) carries push2_id, and either
 * push2_download_type (handed to the callback as a Download) or push2_title, push2_content and
 * push2_intent (the intent, in Intent.toUri(URI_INTENT_SCHEME) form, to open) for a notification.
 * Opening the notification hands that intent, with push2_id, to the callback. Messages are dropped
 * while any registered policy is disabled.
 */
public class PushManager {

  private static final PushManager INSTANCE = new PushManager();

  /**
   * TreeMap keeps the policies in key order; a null key throws.
   */
  private final Map<Integer, PushPolicy> checkers = new TreeMap<>();
  private Context context;
  private PushConfig config;
  private PushCallback callback;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context, PushConfig config, PushCallback callback) {
    // Application context, so the singleton holds no activity.
    this.context = context.getApplicationContext();
    this.config = config;
    this.callback = callback;
    PushConnection.connect(this.context, config);
  }

  /** Registers the policy under key, replacing one registered under the same key. */
  public synchronized void registerChecker(PushPolicy policy, Integer key) {
    checkers.put(key, policy);
  }

  private synchronized boolean isEnabled() {
    for (PushPolicy policy : checkers.values()) {
      // One disabled policy is enough to drop the message. With no policies, messages pass.
      if (!policy.isEnabled()) return false;
    }
    return true;
  }

  void onMessage(Intent message) {
    // Messages that arrive before init are dropped.
    if (callback == null || !isEnabled()) return;
    String id = message.getStringExtra("push2_id");
    String downloadType = message.getStringExtra("push2_download_type");
    // A download message makes no notification.
    if (downloadType != null) {
      callback.handleDownload(new Download(downloadType));
      return;
    }
    // Opening goes back through PushReceiver with the id and the uri string, which onOpen parses.
    Intent open = new Intent(context, PushReceiver.class).setAction(PushReceiver.ACTION_OPEN)
        .putExtra("push2_id", id).putExtra("push2_intent", message.getStringExtra("push2_intent"));
    // The request code is the id's hash, and FLAG_UPDATE_CURRENT is set, so each id keeps its own
    // PendingIntent. A null id hashes as "null". The notification is tagged with the id under
    // number 0, so a repeated push2_id replaces its earlier notification.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(config.getSmallIcon())
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), config.getLargeIcon()))
        .setContentTitle(message.getStringExtra("push2_title"))
        .setContentText(message.getStringExtra("push2_content"))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getBroadcast(context, String.valueOf(id).hashCode(), open,
            PendingIntent.FLAG_UPDATE_CURRENT));
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .notify(id, 0, builder.build());
  }

  void onOpen(Intent open) {
    Intent intent = new Intent();
    String uri = open.getStringExtra("push2_intent");
    if (uri != null) {
      try {
        // An uri that won't parse leaves an empty intent, which is still handed on with push2_id.
        intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    intent.putExtra("push2_id", open.getStringExtra("push2_id"));
    callback.handleIntent(intent);
  }
}

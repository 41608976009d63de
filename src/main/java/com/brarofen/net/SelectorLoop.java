/*
 * A single daemon thread that owns the Selector and runs every socket step. Other threads queue
 * work with post, which wakes the selector; each pass of the loop first drains the queue, then
 * selects and dispatches ready keys to the SocketConnection attached to them.
 */
package com.brarofen.net;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The one thread that selects on all sockets and runs every connection step. Channels register on
 * this thread only, so work for it goes through post().
 */
public final class SelectorLoop implements Runnable {

  private static SelectorLoop instance;

  private final Selector selector;

  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

  /**
   * The first call creates the selector and starts the thread; the class lock keeps that to one
   * instance.
   */
  public static synchronized SelectorLoop getInstance() {
    if (instance == null) {
      instance = new SelectorLoop();
    }
    return instance;
  }

  private SelectorLoop() {
    try {
      selector = Selector.open();
    } catch (IOException e) {
      // A selector that cannot open surfaces as an unchecked error from getInstance.
      throw new IllegalStateException(e);
    }
    Thread thread = new Thread(this, "SelectorLoop");
    thread.setDaemon(true);
    thread.start();
  }

  public Selector getSelector() {
    return selector;
  }

  public void post(Runnable task) {
    tasks.add(task);
    // Makes a blocked select return, or the next one return at once, so the task runs without
    // waiting for socket activity.
    selector.wakeup();
  }

  @Override
  public void run() {
    while (true) {
      Runnable task;
      // Queued tasks run before every select, in the order they were posted.
      while ((task = tasks.poll()) != null) {
        task.run();
      }
      try {
        selector.select();
      } catch (IOException e) {
        e.printStackTrace();
        continue;
      }
      Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
      while (keys.hasNext()) {
        SelectionKey key = keys.next();
        // Removed by hand, since the selector never clears its selected set.
        keys.remove();
        // Every key registered with this selector must carry a SocketConnection attachment.
        SocketConnection connection = (SocketConnection) key.attachment();
        try {
          if (key.isConnectable()) {
            connection.finishConnect();
            // A key that is finishing its connect gets no read or write in the same round.
            continue;
          }
          if (key.isWritable()) {
            connection.onWritable();
          }
          // onWritable may have closed the channel and cancelled the key.
          if (key.isValid() && key.isReadable()) {
            connection.onReadable();
          }
        } catch (CancelledKeyException e) {
          // closed by a callback of this round
        }
      }
    }
  }
}

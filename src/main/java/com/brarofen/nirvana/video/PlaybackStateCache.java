/*
 * Holds at most one saved PlaybackState per source URL; take hands it back and forgets it.
 */
package com.brarofen.nirvana.video;

import java.util.HashMap;
import java.util.Map;

public class PlaybackStateCache {
  private final Map<String, PlaybackState> states = new HashMap<String, PlaybackState>();

  public void save(String url, PlaybackState state) {
    // An existing snapshot is kept, so a second save before take is ignored.
    if (!states.containsKey(url)) {
      states.put(url, state);
    }
  }

  public PlaybackState take(String url) {
    return states.remove(url);
  }
}

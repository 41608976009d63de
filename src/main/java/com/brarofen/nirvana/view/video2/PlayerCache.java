/*
 * Keeps media players keyed by tag, creating one on the first request for a tag and releasing the
 * oldest once more than capacity are held. The LinkedHashMap keeps insertion order, so its first
 * entry is the oldest insertion; a later get of an existing tag does not move that player.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.RippleMediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerCache {

  private final Map<String, RippleMediaPlayer> players = new LinkedHashMap<String, RippleMediaPlayer>();
  private final int capacity;

  public PlayerCache() {
    // A capacity of 1 holds a single player, so asking for a new tag releases the one held before.
    this(1);
  }

  public PlayerCache(int capacity) {
    this.capacity = capacity;
  }

  public RippleMediaPlayer getPlayer(String playerTag) {
    RippleMediaPlayer mediaPlayer = players.get(playerTag);
    if (mediaPlayer == null) {
      mediaPlayer = new RippleMediaPlayer();
      putPlayer(playerTag, mediaPlayer);
    }
    return mediaPlayer;
  }

  private void putPlayer(String playerTag, RippleMediaPlayer mediaPlayer) {
    players.put(playerTag, mediaPlayer);
    trimPlayers(capacity);
  }

  // Releases the oldest players once the cache grows beyond the given size; the newest one is always kept.
  private void trimPlayers(int size) {
    if (players.size() > size && !players.isEmpty()) {
      // Math.max lets a capacity of 0 or less still hold one player; the player just added sits
      // last and is returned unreleased.
      while (players.size() > Math.max(size, 1)) {
        Map.Entry<String, RippleMediaPlayer> firstPlayer = players.entrySet().iterator().next();
        if (firstPlayer == null) {
          return;
        }
        RippleMediaPlayer player = firstPlayer.getValue();
        player.release();
        players.remove(firstPlayer.getKey());
      }
    }
  }
}

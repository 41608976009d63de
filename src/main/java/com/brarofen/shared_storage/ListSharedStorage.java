package com.brarofen.shared_storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.SharePrefSubmitor;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of elements, at most one per key, kept as JSON in the app's shared preferences under
 * {@link #getStorageName()}. Each call reads the stored list, so every instance sees the same data.
 */
public abstract class ListSharedStorage<E extends ListElementFactory<String>> {

  /**
   * Every subclass shares this one file, so each needs its own storage name to keep the lists
   * apart.
   */
  private static final String PREFS_NAME = "shared_storage";
  private static final Gson GSON = new Gson();

  public abstract String getStorageName();

  /** The type of {@code List<E>}, for Gson. */
  protected abstract Type getType2();

  /** Adds the elements; each replaces a stored element with the same key. */
  public synchronized void putAll(List<E> elements) {
    // The lock belongs to this instance, so load and save are atomic only against calls on the
    // same instance.
    List<E> list = load();
    for (E element : elements) {
      // Removing first keeps one element per key; if the argument repeats a key, the last element
      // with it is kept.
      removeKey(list, element.key());
      // Appended, so a replaced element moves to the end of the list.
      list.add(element);
    }
    save(list);
  }

  public void put(E element) {
    putAll(Collections.singletonList(element));
  }

  public synchronized void remove(String key) {
    List<E> list = load();
    // Writes only when something was removed.
    if (removeKey(list, key)) {
      save(list);
    }
  }

  public synchronized Set<String> keys() {
    // LinkedHashSet keeps the stored order.
    Set<String> keys = new LinkedHashSet<String>();
    for (E element : load()) {
      keys.add(element.key());
    }
    return keys;
  }

  private static <E extends ListElementFactory<String>> boolean removeKey(List<E> list,
      String key) {
    boolean removed = false;
    for (Iterator<E> it = list.iterator(); it.hasNext(); ) {
      if (it.next().key().equals(key)) {
        it.remove();
        removed = true;
      }
    }
    return removed;
  }

  private SharedPreferences prefs() {
    return GlobalConfig.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  private List<E> load() {
    String json = prefs().getString(getStorageName(), null);
    // No stored value, or JSON that parses to null, gives an empty list.
    List<E> list = json == null ? null : GSON.<List<E>>fromJson(json, getType2());
    return list == null ? new ArrayList<E>() : list;
  }

  private void save(List<E> list) {
    SharePrefSubmitor.submit(prefs().edit().putString(getStorageName(), GSON.toJson(list)));
  }
}

/*
 * Stand-in for Android's hidden com.android.internal.util.Predicate, which Fresco 0.6.1's memory
 * caches and ImagePipeline use (to pick the cache entries to evict) and which the android-all jar
 * of the SDK this app runs on under Robolectric (35) no longer has.
 */
package com.android.internal.util;

public interface Predicate<T> {

  boolean apply(T t);
}

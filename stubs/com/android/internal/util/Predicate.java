// Stand-in for the platform interface com.android.internal.util.Predicate: Android dropped it after
// API 25, and Fresco 1.5.0 still links against it (its memory caches take one to remove entries).
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

// Stand-in for PersistentCookieJar (not served): in-memory cookies of the jar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies in memory. The iterator supports remove().
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies; each replaces a held cookie with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);
}

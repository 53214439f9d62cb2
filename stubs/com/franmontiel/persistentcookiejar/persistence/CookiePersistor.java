// Stand-in for PersistentCookieJar (not served): where the jar keeps its persistent cookies.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    /**
     * Saves the cookies; each replaces a saved cookie with the same name, domain and path.
     */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}

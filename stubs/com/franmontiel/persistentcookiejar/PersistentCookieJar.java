// Stand-in for PersistentCookieJar (not served): an okhttp3 CookieJar that keeps cookies in memory
// and writes the persistent ones (those with an expiry) through a CookiePersistor, so they outlive
// the process.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    private final CookieCache cache;
    private final CookiePersistor persistor;

    /**
     * Starts with the cookies the persistor saved earlier.
     */
    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    /**
     * A cookie replaces the one with the same name, domain and path. Only live persistent cookies
     * are saved; a session or already expired one removes the saved one it replaces.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        long now = System.currentTimeMillis();
        List<Cookie> kept = new ArrayList<>();
        List<Cookie> dropped = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent() && cookie.expiresAt() >= now) {
                kept.add(cookie);
            } else {
                dropped.add(cookie);
            }
        }
        // The library only saves the persistent cookies here; this stub also removes saved cookies
        // replaced by session or expired ones.
        persistor.removeAll(dropped);
        persistor.saveAll(kept);
    }

    /**
     * Expired cookies are dropped here, from memory and from the persistor.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return matching;
    }
}

/*
 * OkHttp cookie jar that combines an in-memory cache with a persistor. Every cookie from a
 * response goes into the cache, and persistent ones also go to the persistor. The cache is seeded
 * from the persistor at construction and again on clearSession. Every method is synchronized on
 * the jar, so cache iteration and updates from different calls do not interleave.
 */
package com.obronia.ba.net.cooki;

import com.obronia.ba.net.cooki.cache.CookieCache;
import com.obronia.ba.net.cooki.persist.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 描述：持久化的CookieJar
 * 1、内存缓存所有Cookie，持久化的Cookie同时写入persistor
 * 2、请求时移除过期的Cookie，只返回与url匹配的Cookie
 */

public class PersistentCookieJar implements ClearableCookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        persistor.saveAll(persistentCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookiesToRemove = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are dropped from the cache through the iterator and then removed
            // from storage in one batch.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookiesToRemove.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                validCookies.add(cookie);
            }
        }
        persistor.removeAll(cookiesToRemove);
        return validCookies;
    }

    @Override
    public synchronized void clearSession() {
        cache.clear();
        // Rebuilding the cache from storage drops session cookies, which saveFromResponse never
        // persists, and keeps the persistent ones.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}

package com.obronia.ba.net.cooki.persist;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Cookie持久化接口
 */

public interface CookiePersistor {

    /**
     * Called when the jar is built and again in clearSession().
     */
    List<Cookie> loadAll();

    /**
     * Persist all cookies, existing cookies will be overwritten.
     */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}

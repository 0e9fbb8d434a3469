package com.obronia.ba.net.cooki.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Cookie缓存接口
 */

public interface CookieCache extends Iterable<Cookie>  {

    /**
     * Add all the cookies from the collection to the current contents of the cache.
     *
     * @param cookies Cookies to add to the cache.
     */
    void addAll(Collection<Cookie> cookies);

    /**
     * Clear the current cache.
     */
    void clear();
}

package com.obronia.ba.net.cooki.cache;

import java.util.Collection;

import l6.o_2;

/**
 * Cookie缓存接口
 */

public interface CookieCache extends Iterable<o_2>  {

    /**
     * Add all the cookies from the collection to the current contents of the cache.
     *
     * @param cookies Cookies to add to the cache.
     */
    void addAll(Collection<o_2> cookies);

    /**
     * Clear the current cache.
     */
    void clear();
}

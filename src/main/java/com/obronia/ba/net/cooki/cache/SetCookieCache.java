/*
 * In-memory cookie set keyed by the IdentifiableCookie wrapper, whose equality decides which
 * cookies replace each other; the iterator unwraps each entry to a plain cookie and supports
 * removal.
 */
package com.obronia.ba.net.cooki.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * Cookie内存缓存
 * 同名、同域、同路径的Cookie只保留最新的一个
 */

public class SetCookieCache implements CookieCache {

    /**
     * Holds wrappers rather than raw cookies, so set equality follows the wrapper and not
     * Cookie.equals.
     */
    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.decorateAll(newCookies)) {
            // 先移除旧的再添加，新的Cookie替换旧的
            this.cookies.remove(cookie);
            this.cookies.add(cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> iterator = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Cookie next() {
                return iterator.next().getCookie();
            }

            @Override
            public void remove() {
                // Removes the entry from the backing set, which is how loadForRequest evicts
                // expired cookies.
                iterator.remove();
            }
        };
    }
}

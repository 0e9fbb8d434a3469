/*
 * Wraps an OkHttp Cookie so that two cookies count as the same entry when they share name, domain,
 * path, secure flag and host-only flag, regardless of value or expiry. This lets a set hold at
 * most one cookie per identity. decorateAll wraps a whole collection, and getCookie unwraps it.
 */
package com.obronia.ba.net.cooki.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * 对Cookie的装饰器类
 * 可以很方便地判断两个Cookie是否相同
 */

class IdentifiableCookie {
    private Cookie cookie;

    public IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        // Keeps the input order and size; cookies with the same identity are all kept here, not
        // merged.
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie that = (IdentifiableCookie) other;
        // Value and expiry are left out, so a refreshed cookie with a new value equals the one it
        // supersedes.
        return that.cookie.name().equals(this.cookie.name())
                && that.cookie.domain().equals(this.cookie.domain())
                && that.cookie.path().equals(this.cookie.path())
                && that.cookie.secure() == this.cookie.secure()
                && that.cookie.hostOnly() == this.cookie.hostOnly();
    }
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal wrappers land in the same
        // bucket; for example, two cookies that differ only in value get the same hash.
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }

    public Cookie getCookie() {
        return cookie;
    }
}

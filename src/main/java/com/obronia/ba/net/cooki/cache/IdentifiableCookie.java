package com.obronia.ba.net.cooki.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import l6.o_2;

/**
 * 对Cookie的装饰器类
 * 可以很方便地判断两个Cookie是否相同
 */

class IdentifiableCookie {
    private o_2 cookie;

    public IdentifiableCookie(o_2 cookie) {
        this.cookie = cookie;
    }

    /**
     * The result keeps the input order and size.
     */
    public static List<IdentifiableCookie> decorateAll(Collection<o_2> cookies) {
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for (o_2 cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }
    @Override
    public boolean equals(Object other) {
        // Null and other types give false. Only these five fields count, so cookies differing
        // elsewhere compare equal.
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie that = (IdentifiableCookie) other;
        return that.cookie.j().equals(this.cookie.j())
                && that.cookie.e().equals(this.cookie.e())
                && that.cookie.k().equals(this.cookie.k())
                && that.cookie.m() == this.cookie.m()
                && that.cookie.g() == this.cookie.g();
    }
    /**
     * Uses exactly the fields equals compares, so equal cookies hash alike; change both together.
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.j().hashCode();
        hash = 31 * hash + cookie.e().hashCode();
        hash = 31 * hash + cookie.k().hashCode();
        hash = 31 * hash + (cookie.m() ? 0 : 1);
        hash = 31 * hash + (cookie.g() ? 0 : 1);
        return hash;
    }

    public o_2 getCookie() {
        return cookie;
    }
}

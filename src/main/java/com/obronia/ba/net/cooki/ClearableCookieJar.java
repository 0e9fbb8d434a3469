package com.obronia.ba.net.cooki;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 描述：清理Cookie接口
 * 1、外部可能需要调用清理Cookie的方法
 */

public interface ClearableCookieJar extends CookieJar {
    /**
     * Clear all the cookies from the jar.
     */
    void clear();

    /**
     * Clear the session cookies from the jar.
     */
    void clearSession();

    /**
     * Both methods restate inherited signatures unchanged and add no new contract.
     */
    @Override
    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    @Override
    List<Cookie> loadForRequest(HttpUrl url);
}

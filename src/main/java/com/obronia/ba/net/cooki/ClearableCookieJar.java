package com.obronia.ba.net.cooki;

import java.util.List;

import l6.o_2;
import l6.p_2;
import l6.x_2;

/**
 * 描述：清理Cookie接口
 * 1、外部可能需要调用清理Cookie的方法
 */

public interface ClearableCookieJar extends p_2 {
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
    void saveFromResponse(x_2 url, List<o_2> cookies);

    @Override
    List<o_2> loadForRequest(x_2 url);
}

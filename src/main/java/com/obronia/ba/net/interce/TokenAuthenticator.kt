/*
 * OkHttp calls authenticate when a response demands authentication. The returned request is
 * retried with a UTF-8 Basic credential placed in both the Authorization and token headers.
 */
package com.obronia.ba.net.interce

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.nio.charset.Charset

/**
 * @description 验证器
 */
class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val charset: Charset = Charset.forName("UTF-8")
        val credential = Credentials.basic("userName", "password", charset)
        HttpLogger.d(TokenAuthenticator::class.java, "token刷新中...")
        return response.request.newBuilder().header("Authorization", credential).header("token", credential).build()
    }
}

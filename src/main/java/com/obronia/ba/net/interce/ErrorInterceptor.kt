/*
 * Turns application-level failures in successful HTTP responses into exceptions. Failed HTTP
 * statuses and empty bodies pass through untouched. Otherwise the body is buffered and parsed as a
 * JSON object: errorCode 401 raises TokenOutException, code 1 passes, and other codes are logged.
 * Those are then either let through by the stored exclude list or thrown as ApiException carrying
 * a BaseError. Both exceptions extend IOException, so OkHttp delivers them to the caller of the
 * call.
 */
package com.obronia.ba.net.interce

import android.text.TextUtils
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.help.BuglyHelper
import com.obronia.ba.md.BaseError
import com.obronia.ba.net.except.ApiException
import com.obronia.ba.net.except.TokenOutException
import com.obronia.ba.of.ValueOf
import com.obronia.ba.of.notNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @description 错误过滤器
 */
class ErrorInterceptor : Interceptor {

    /**
     * A request without a body yields "", so logging still works for GET calls.
     */
    private fun getRequestBody(request: Request): String {
        val requestBody = request.body ?: return ""
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun log2Bugly(request: Request, str: String) {
        val url = request.url.toString()
        BuglyHelper.i("request url --> $url")
        BuglyHelper.i("request body --> ${getRequestBody(request)}")
        BuglyHelper.e("response--> $str", reportCrash = true)
        HttpLogger.e(
            "网络请求.http", "url--->${url}", "request--->${getRequestBody(request)}", "data--->${str}"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            return response
        }
        val responseBody = response.body!!
        val source = responseBody.source()
        // Loads the whole body into the source buffer. Reading a clone of it leaves the original
        // bytes in place, so a response returned later still carries its full body.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer

        // 获取返回的数据
        val resultData =
            buffer.clone().readString(responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)

        // 返回数据为空，直接返回。
        if (resultData.isEmpty()) return response

        try {
            val jsonObj = JSONObject(resultData)

            // A missing errorCode counts as 0, which means "no error code".
            val errorCode = if (jsonObj.has("errorCode")) jsonObj.optInt("errorCode") else 0
            if (errorCode == 401) {
                response.close()
                throw TokenOutException()
            }

            // getInt throws on a non-numeric code, which lands in the catch as error 1000.
            val code = if (jsonObj.has("code")) jsonObj.getInt("code") else 0
            if (code == 1) return response

            val url = request.url.toString()
            // Runs before the exclude check, so excluded failures are still reported.
            log2Bugly(request, resultData)

            // 是否在排除之列判断，是直接返回，不抛异常
            val excludeApi = AppDatabase.get().excludeApi
            // The stored value is a JSON array of URL suffixes. For example, the entry "user/info"
            // matches ".../api/user/info", and that response is returned as is.
            if (excludeApi.notNull()) {
                val jsonArray = JSONArray(excludeApi)
                for (i in 0 until jsonArray.length()) {
                    val exApi = jsonArray.optString(i)
                    if (url.endsWith(exApi)) {
                        return response
                    }
                }
            }

            // 第一个提示语字段为空时取第二个
            var message = if (jsonObj.has("message")) jsonObj.getString("message") else ""
            if (TextUtils.isEmpty(message) && jsonObj.has("msg")) {
                message = jsonObj.getString("msg")
            }

            // 如果为空，自己取一个
            if (TextUtils.isEmpty(message)) {
                message = ValueOf.parseMessage()
            }

            // 优先取errorCode
            val parseCode = if (errorCode == 0) code else errorCode

            // 抛出异常
            val baseError = BaseError(parseCode, "", resultData.trim()).also {
                it.message = message
            }
            // The caller never gets this response, so it is closed here before throwing.
            response.close()
            throw ApiException(baseError)
        } catch (e: JSONException) {
            // Reached when the body is not a JSON object, such as a top-level array or HTML. These
            // become error 1000.
            val baseError = BaseError(1000, "", resultData.trim()).also {
                it.message = e.message ?: ValueOf.parseMessage(1000)
            }
            response.close()
            throw ApiException(baseError)
        }
    }
}

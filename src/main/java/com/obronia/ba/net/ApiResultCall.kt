/*
 * Adapts a Retrofit Call so that both asynchronous outcomes reach the caller through onResponse as
 * a successful Response wrapping an ApiResult. enqueue forwards to the delegate. HTTP errors or
 * empty bodies in onResponse, and exceptions in onFailure, become ApiResult.Failure carrying a
 * BaseError whose message comes from ValueOf.parseMessage. The other Call methods forward to the
 * delegate, except execute, which throws, so callers must use enqueue.
 */
package com.obronia.ba.net

import com.google.gson.JsonParseException
import com.obronia.ba.R
import com.obronia.ba.help.BuglyHelper
import com.obronia.ba.md.BaseError
import com.obronia.ba.net.except.ApiException
import com.obronia.ba.net.except.TokenOutException
import com.obronia.ba.of.ValueOf
import com.obronia.ba.util.StringUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ApiResultCall<T>(private val delegate: Call<T>) : Call<ApiResult<T>> {

    /**
     * Clones the delegate so the copy wraps a fresh underlying call that can be enqueued on its
     * own.
     */
    override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())

    override fun cancel() = delegate.cancel()

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful covers status 200 to 299, so a 2xx with a null body, such as 204,
                // goes to the failure branch.
                val result = if (response.isSuccessful && response.body() != null) {
                    ApiResult.Success(response.body()!!)
                } else {
                    BuglyHelper.e(
                        "网络请求发生Http错误" +
                            " code:${response.code()}" +
                            ", msg:${response.message()}" +
                            ", body:${response.body()}",
                        reportCrash = true
                    )
                    // If parseMessage gives back the generic network-error string, the raw HTTP
                    // message and body replace it so the failure keeps more detail.
                    var msg = ValueOf.parseMessage(response.code())
                    msg = if (msg == StringUtils.getString(R.string.an_net_error)) {
                        "msg:${response.message()}, body:${response.body()}"
                    } else {
                        msg
                    }
                    // The error carries the HTTP status and the message built above.
                    BaseError(response.code(), "", msg).apply {
                        message = msg
                    }.let {
                        ApiResult.Failure(it)
                    }
                }
                // Wrapping even a failure in Response.success keeps the caller on onResponse, so
                // the caller must inspect the ApiResult to see the error.
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // The when takes the first branch that matches. SocketTimeoutException,
                // ConnectException and SSLHandshakeException are all IOException subtypes, so they
                // must come before the IOException branch or they would be caught there.
                val result = when (throwable) {
                    //登录过期
                    is TokenOutException -> {
                        // Runs the token-expiry handler registered with ServiceCreator, if one is
                        // set, before returning the 401 failure.
                        ServiceCreator.getTokenExpired()?.invoke()
                        BaseError(401, "", ValueOf.parseMessage(401)).apply {
                            message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }
                    //通用错误
                    is ApiException -> {
                        ApiResult.Failure(throwable.error)
                    }
                    //请求超时
                    is SocketTimeoutException -> {
                        BaseError(10660, "", ValueOf.parseMessage(10660)).apply {
                            message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }

                    //无法连接网络
                    is ConnectException -> {
                        BaseError(504, "", ValueOf.parseMessage(504)).apply {
                            message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }

                    // SSL相关的异常 握手异常
                    is SSLHandshakeException -> {
                        BaseError(403, "", ValueOf.parseMessage(403)).apply {
                            message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }

                    is HttpException -> {
                        // The HTTP status only selects the message; the error code itself is 0.
                        BaseError(0, "", ValueOf.parseMessage(throwable.code())).apply {
                            this.message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }
                    is IOException -> {
                        // Uses the exception's own localized message first; parseMessage with no
                        // argument is the fallback.
                        BaseError(0, "", throwable.localizedMessage ?: ValueOf.parseMessage()).apply {
                            this.message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }

                    is JsonParseException -> {
                        BaseError(1000, "", ValueOf.parseMessage(1000)).apply {
                            this.message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }

                    else -> {
                        // Picks code 0 when a connection is reported and -1 when it is not, so the
                        // message reflects connectivity.
                        val code = if (NetworkObserver.isConnectedToInternet()) 0 else -1
                        BaseError(code, "", ValueOf.parseMessage(code)).apply {
                            this.message = this.orginal ?: ""
                        }.let { ApiResult.Failure(it) }
                    }
                }
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> {
        // Synchronous use is rejected; only enqueue delivers results.
        throw UnsupportedOperationException("ApiResultCall does not support synchronous execution")
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}

/*
 * Retrofit call adapter that wraps each delegate Call in ApiResultCall and reports the given type
 * as the body type to convert.
 */
package com.obronia.ba.net

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ApiResultCallAdapter<T>(
    private val type: Type
) : CallAdapter<T, Call<ApiResult<T>>> {
    override fun adapt(call: Call<T>): Call<ApiResult<T>> = ApiResultCall(call)
    override fun responseType(): Type = type
}

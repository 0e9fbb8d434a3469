/*
 * Wraps a call outcome as either a typed success value or a BaseError failure.
 */
package com.obronia.ba.net

import com.obronia.ba.md.BaseError

sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: BaseError) : ApiResult<Nothing>()

}

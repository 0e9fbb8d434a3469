/*
 * Runs one reflective request through await, shows and clears the loading indicator and refresh
 * animation, and hands the outcome to the optional action inside withContext(dispatcher). On
 * success, a BaseResponse is passed whole when original is set, unwrapped to its data when code is
 * "1", and reported through showError otherwise. A failure is tagged, logged and toasted, and the
 * action gets null. Other exceptions clear the UI and are shown, while cancellation is rethrown.
 */
package com.obronia.ba.md

import com.obronia.ba.net.ApiResult
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend inline fun BaseViewModel.callRequest(
    loading: Boolean,
    method: Method,
    params: Array<Any>,
    refresh: Boolean,
    dispatcher: CoroutineContext,
    original: Boolean,
    isToast: Boolean,
    requestName: String,
    noinline action: ((t: Any?) -> Unit)?
) {
    try {
        //显示默认进度框
        if (loading) showLoading()
        // Suspends until await yields an ApiResult for this method and its params, so the loading
        // indicator stays up for the whole call.
        when (val result = await<ApiResult<Any?>>(method, params)) {
            is ApiResult.Success<*> -> {
                //隐藏默认进度框
                if (loading) hideLoading()
                //是否默认关闭刷新动画
                if (refresh) finishRefresh(true)
                val response = result.data
                // A null body still calls action with null, the same value the failure branch
                // delivers.
                if (response == null) {
                    //切换到指定上下文回调
                    withContext(dispatcher) {
                        action?.invoke(null)
                    }
                } else if (response is BaseResponse<*>) {
                    if (original) {
                        //不截获原始Response
                        withContext(dispatcher) {
                            action?.invoke(response)
                        }
                    } else if (response.code == "1") {
                        //切换到指定上下文回调
                        withContext(dispatcher) {
                            action?.invoke(response.data)
                        }
                    } else {
                        //提示接口异常信息
                        val msg = getErrorMessage(response)
                        showError(isToast, 0, requestName, msg)
                    }
                } else {
                    //切换到指定上下文回调
                    withContext(dispatcher) {
                        action?.invoke(response)
                    }
                }
            }
            is ApiResult.Failure -> {
                //隐藏默认进度框
                if (loading) hideLoading()
                //是否默认关闭刷新动画
                if (refresh) finishRefresh(true)
                // The request name is set on the error before error() sees it, so handlers can
                // tell which request failed.
                result.error.reqName = requestName
                error(result.error)
                toast(result.error.message)
                //切换到指定上下文回调
                withContext(dispatcher) {
                    action?.invoke(null)
                }
            }
        }
    } catch (e: Exception) {
        if (loading) hideLoading()
        //是否默认关闭刷新动画
        if (refresh) finishRefresh(true)
        // Loading and refresh are already cleared above, so rethrowing only lets coroutine
        // cancellation keep propagating.
        if (e is CancellationException) {
            //协程被取消异常，继续传播
            throw e
        } else {
            //提示异常信息
            showError(isToast, 0, requestName, "发生错误，${e.message}")
            e.printStackTrace()
        }
    }
}

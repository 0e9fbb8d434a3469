/*
 * Throttles taps. Each function keeps its own last-call time, measured on the monotonic
 * elapsedRealtime clock.
 */
package com.obronia.ba.util

import android.os.SystemClock

/**
 * @属性: 防止重复点击；两次调用间隔小于 500ms 视为快速点击
 */
object DoubleUtils {

    private const val INTERVAL = 500L
    private var lastClickTime = 0L
    private var lastClickTimeOf = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        // The first call sees 0 and returns false. Calls at 1000 and 1300 ms make the second one
        // fast, and every call resets the clock even when it is fast.
        val fast = lastClickTime != 0L && time - lastClickTime < INTERVAL
        lastClickTime = time
        return fast
    }

    /**
     * 与 isFastClick 分开计时
     */
    @JvmStatic
    fun isFastClickOf(): Boolean {
        val time = SystemClock.elapsedRealtime()
        val fast = lastClickTimeOf != 0L && time - lastClickTimeOf < INTERVAL
        lastClickTimeOf = time
        return fast
    }
}

/*
 * Reads display metrics from the application's resources on every call, so results follow the
 * current configuration. It also converts between dp and px.
 */
package com.obronia.ba.util

import android.content.res.Resources
import androidx.annotation.DimenRes
import com.obronia.ba.KApplication

/**
 * @属性: 屏幕尺寸与单位换算
 */
object ScreenUtils {

    private val resources: Resources get() = KApplication.resources

    /**
     * 屏幕宽（px）；Kotlin 中也可调用 getDeviceWidth()
     */
    @get:JvmName("deviceWidth")
    @JvmStatic
    val deviceWidth: Int get() = resources.displayMetrics.widthPixels

    /**
     * Without the getter's JvmName, both this function and the property getter would compile to
     * getDeviceWidth(), and the signatures would clash.
     */
    @JvmStatic
    fun getDeviceWidth(): Int = deviceWidth

    /**
     * 屏幕高（px）
     */
    @JvmStatic
    val deviceHeight: Int get() = resources.displayMetrics.heightPixels

    /**
     * 状态栏高（px）
     */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

    /**
     * Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5, giving
     * 28 px, and px2dp turns 28 back into 10.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
}

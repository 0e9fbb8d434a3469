/*
 * Adjusts an Activity's system bars through window flags and systemUiVisibility bits, and sizes or
 * offsets views by the status bar height from ScreenUtils. Both flag methods start from the decor
 * view's current bits and add or clear only their own. Bits set by an earlier call, such as
 * fullscreen layout, therefore stay set.
 */
package com.obronia.ba.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.R

/**
 * @属性: 状态栏、导航栏样式与状态栏高度适配
 */
object StatusBarUtils {

    /**
     * 设置 view 的高为状态栏高
     */
    @JvmStatic
    fun setStatusBarHeight(view: View?) {
        view ?: return
        // A view not yet attached to a parent may have no params, so full-width ones are created
        // before the height is set.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.height = ScreenUtils.statusBarHeight
        view.layoutParams = params
    }

    /**
     * 设置 view 的上边距为状态栏高加标题栏高（内容绘制在透明状态栏下、标题栏盖在内容上时使用）
     */
    @JvmStatic
    fun setStatusBarMarginTop(view: View) {
        val params = view.layoutParams
        // Only margin-capable params can take a top margin; with any other kind the call does
        // nothing.
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = ScreenUtils.statusBarHeight + ScreenUtils.getDimensionPixelSize(R.dimen.anBarHeight)
            view.layoutParams = params
        }
    }

    /**
     * 状态栏文字亮色/暗色
     *
     * @param onlyTranslucentStatus 只透明状态栏，内容不延伸到状态栏下
     * @param transClearStatus 状态栏透明
     * @param light 浅色状态栏（深色文字）
     * @param applyNav 导航栏同样处理
     */
    @JvmStatic
    fun setLightStatusBar(
        activity: AppCompatActivity,
        onlyTranslucentStatus: Boolean,
        transClearStatus: Boolean,
        light: Boolean,
        applyNav: Boolean
    ) {
        val window = activity.window
        var flags = window.decorView.systemUiVisibility
        if (!onlyTranslucentStatus) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // insets from shifting when the bars change.
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (transClearStatus) {
            window.statusBarColor = Color.TRANSPARENT
        }
        // A light bar gets dark icons; clearing the bit brings back light icons.
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        if (applyNav) {
            flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * 导航栏颜色
     */
    @JvmStatic
    fun fitNavigationBar(activity: Activity, color: Int) {
        val window = activity.window
        // The system applies navigationBarColor only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
    }

    /**
     * 沉浸式状态栏
     *
     * @param isDay 浅色状态栏（深色文字），夜间为 false
     * @param translucent 状态栏透明，内容延伸到状态栏下
     */
    @JvmStatic
    fun fitStatusBar(activity: Activity, isDay: Boolean, translucent: Boolean) {
        val window = activity.window
        // TRANSLUCENT_STATUS would make the system draw its own status bar scrim and ignore
        // statusBarColor, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = window.decorView.systemUiVisibility
        if (translucent) {
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        flags = if (isDay) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }
}

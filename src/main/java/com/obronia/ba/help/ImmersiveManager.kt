/*
 * Sets up status and navigation bar appearance on an activity window. The four-argument
 * immersiveAboveAPI23 acts only on API 23 and above, and forwards to the six-argument form with
 * both flags false. That form picks a branch from the two flags, clears the translucent bar flags,
 * sets the light-bar style through StatusBarUtils and then applies both bar colors. The fit
 * methods forward straight to StatusBarUtils.
 */
package com.obronia.ba.help

import android.app.Activity
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.util.StatusBarUtils

object ImmersiveManager {

    fun immersiveAboveAPI23(
        activity: AppCompatActivity, statusColor: Int, navigationColor: Int,
        applyNav: Boolean
    ) {
        // Passing both flags as false selects the branch that requests a window without a title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            immersiveAboveAPI23(
                activity,
                false,
                false,
                statusColor,
                navigationColor,
                applyNav
            )
        }
    }

    /**
     * 沉浸的APi
     *
     * @param activity 界面启动
     * @param onlyTranslucentStatus 是否使用文字颜色
     * @param statusColor 状态信息颜色
     * @param navigationBarColor nav颜色
     * @param applyNav nav是否透明
     */
    fun immersiveAboveAPI23(
        activity: AppCompatActivity,
        onlyTranslucentStatus: Boolean,
        transClearStatus: Boolean,
        statusColor: Int,
        navigationBarColor: Int,
        applyNav: Boolean
    ) {
        // Any exception is swallowed, and whatever was applied before it stays. For example,
        // requestFeature throws once the activity's content is set, so the bar colors are then
        // skipped.
        try {
            val window = activity.window
            if (onlyTranslucentStatus && transClearStatus) {
                //头部的状态栏颜色
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                // The fourth argument is true only when statusColor is 0.
                StatusBarUtils.setLightStatusBar(
                    activity, onlyTranslucentStatus, transClearStatus,
                    statusColor == 0, applyNav
                )
                // Lets the window paint the bar backgrounds, which the statusBarColor and
                // navigationBarColor assignments below need in order to show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else if (!onlyTranslucentStatus && !transClearStatus) {
                //没有头部的信息显示
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                StatusBarUtils.setLightStatusBar(
                    activity, onlyTranslucentStatus, transClearStatus,
                    statusColor == 0, applyNav
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else if (!onlyTranslucentStatus && transClearStatus) {
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                StatusBarUtils.setLightStatusBar(
                    activity, onlyTranslucentStatus, transClearStatus,
                    statusColor == 0, applyNav
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                // onlyTranslucentStatus true with transClearStatus false matches no branch, so the
                // window flags and bar colors stay unchanged.
                return
            }
            window.statusBarColor = statusColor
            window.navigationBarColor = navigationBarColor
        } catch (e: Exception) {
        }
    }


    fun fitNavigationBar(activity: Activity, color: Int) {
        StatusBarUtils.fitNavigationBar(activity, color)
    }

    fun fitStatusBar(activity: Activity, onlyTranslucentStatus: Boolean, applyNav: Boolean) {
        StatusBarUtils.fitStatusBar(activity, onlyTranslucentStatus, applyNav)
    }
}

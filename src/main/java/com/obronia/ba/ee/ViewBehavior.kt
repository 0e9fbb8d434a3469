package com.obronia.ba.ee

import android.content.Intent
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.obronia.ba.md.BaseError

/**
 * Screen-level actions a view model can ask its hosting view to perform.
 */
interface ViewBehavior {
    /**
     * 跳转到目标
     *
     * @param target 目标
     * @param bundle 传递对象
     */
    fun navigate(target: Any, bundle: Intent? = null)

    /**
     * 启动任务
     *
     * @param target 目标
     * @param bundle 传递对象
     */
    fun launch(target: Any, bundle: Intent? = null)

    /**
     * 显示耗时操作信息框
     *
     * @param msg 提示
     * @param iconResId 图标资源
     */
    fun showLoading(msg: String? = null, iconResId: Int? = 0)

    /**
     * 显示耗时操作信息框
     */
    fun showLoading(@StringRes resId: Int, iconResId: Int? = 0)

    /**
     * 隐藏耗时操作信息框
     */
    fun hideLoading()

    /**
     * 获取当前加载框的显示信息
     */
    fun isLoading(): Boolean

    /**
     * 显示空白信息
     *
     */
    fun showEmpty(show: Boolean)

    /**
     * 当页面出现错误时调用
     *
     * @param error 错误信息
     */
    fun error(error: BaseError)

    /**
     * 是否占满全屏
     */
    fun fullScreen(@MenuRes menuId: Int? = null): Boolean

    /**
     * 顶部是否显示TopBar
     */
    fun haveTitleBar(): Boolean

    /**
     * 顶部是否显示TopBar
     */
    fun massTopBar(): Boolean

    /**
     * 返回事件触发
     *
     * @param rider 信息传递
     */
    fun backPress(rider: Any?)

    /**
     * Shows a toast described by the event's text or string resource and duration.
     */
    fun toast(event: ToastEvent)
}

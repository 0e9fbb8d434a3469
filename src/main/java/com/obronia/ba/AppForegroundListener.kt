/*
 * Callback that is told whether the app moved to the foreground (true) or background.
 */
package com.obronia.ba

/**
 * @属性: 后台切换到前台回调接口
 */
interface AppForegroundListener {
    fun onChanged(isForeground: Boolean)
}

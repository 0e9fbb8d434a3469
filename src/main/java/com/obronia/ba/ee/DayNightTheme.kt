/*
 * Callbacks to apply the day, night or system-following theme.
 */
package com.obronia.ba.ee

/**
 * 日夜间模式主题切换回调
 */
interface DayNightTheme {

    fun setDayTheme()

    fun setNightTheme()

    fun setSysTheme()

}

/*
 * Reads the stored day/night mode name, defaulting to SYSTEM; a stored name that matches no
 * DayNightMode constant makes valueOf throw.
 */
package com.obronia.ba.help

import com.obronia.ba.md.DayNightMode
import com.obronia.ba.util.SPUtils

class DayNightHelper {

    companion object {

        /**
         * 获取日夜模式
         *
         */
        fun getDayNightMode(): DayNightMode {
            val mode = SPUtils.getString("daynight_mode", DayNightMode.SYSTEM.name)
            return DayNightMode.valueOf(mode!!)
        }
    }
}

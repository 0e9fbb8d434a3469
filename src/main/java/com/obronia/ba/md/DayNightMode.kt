package com.obronia.ba.md

/**
 * 1 - AppCompatDelegate.MODE_NIGHT_NO -》日间模式
 * 2 - AppCompatDelegate.MODE_NIGHT_YES -》 夜间模式
 * 3 - 跟随系统模式
 */
enum class DayNightMode(var type:String, var code:Int) {
    /**
     * Code values run 1 to 3 in declaration order; code is a var and can be changed at runtime.
     */
    DAY("DAY", 1),
    NIGHT("NIGHT", 2),
    SYSTEM("SYSTEM", 3)
}

/*
 * Reads Locale.getDefault() on every access, so later changes to the default locale are picked up.
 */
package com.obronia.ba.util

import java.util.Locale

/**
 * @属性: 日期格式使用的语言环境
 */
object LocaleUtils {

    @JvmStatic
    val default: Locale get() = Locale.getDefault()
}

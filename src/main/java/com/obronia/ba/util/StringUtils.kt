/*
 * Resolves string resources through the application context. An unknown id throws
 * Resources.NotFoundException.
 */
package com.obronia.ba.util

import androidx.annotation.StringRes
import com.obronia.ba.KApplication

/**
 * @属性: 字符串资源
 */
object StringUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = KApplication.context.getString(id)
}

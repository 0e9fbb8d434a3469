/*
 * Resolves a color resource to a color int through the application context, so callers need no
 * Context of their own.
 */
package com.obronia.ba.ss

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obronia.ba.KApplication

/**
 * 颜色资源
 */
object ColorDrawer {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(KApplication.context, id)
}

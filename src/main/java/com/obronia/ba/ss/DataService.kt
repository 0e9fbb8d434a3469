/*
 * Formats byte counts, copies string arrays into lists and dims an Activity window. One lazily
 * built instance is shared through getInstance.
 */
package com.obronia.ba.ss

import android.app.Activity
import java.util.Locale

/**
 * 数据转换与窗口透明度
 */
class DataService {

    /**
     * 字节数转为可读大小：B / KB / MB / GB
     */
    fun getDataSize(size: Long): String {
        // Each unit boundary multiplies 1024. For example, 1536 is below 1024*1024, so it prints
        // 1536/1024 as 1.50KB with the default locale's decimal separator. Negative sizes fall
        // into the plain-B branch.
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> String.format(Locale.getDefault(), "%.2fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.getDefault(), "%.2fMB", size / kb / kb)
            else -> String.format(Locale.getDefault(), "%.2fGB", size / kb / kb / kb)
        }
    }

    fun transferArrayToList(array: Array<String>): ArrayList<String> {
        return ArrayList(array.asList())
    }

    /**
     * 窗口背景透明度（弹窗时变暗），1f 为恢复
     */
    fun setBackgroundAlpha(alpha: Float, activity: Activity) {
        val params = activity.window.attributes
        params.alpha = alpha
        // Writing the attributes back is what makes the window apply the new alpha.
        activity.window.attributes = params
    }

    companion object {
        private val holder: DataService by lazy { DataService() }

        @JvmStatic
        fun getInstance(): DataService = holder
    }
}

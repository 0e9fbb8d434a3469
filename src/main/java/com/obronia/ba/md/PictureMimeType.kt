/*
 * Maps a file name's extension to a MIME type through the platform MimeTypeMap, with the APK type
 * set by hand and a wildcard for unknown extensions.
 */
package com.obronia.ba.md

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * 文件类型
 */
object PictureMimeType {

    /**
     * 是否是apk文件
     */
    fun isApkSuffix(name: String): Boolean {
        return getSuffix(name) == "apk"
    }

    /**
     * 由文件名得到MimeType，未知类型返回通配类型
     */
    fun getFileMimeType(name: String): String {
        val suffix = getSuffix(name)
        if (suffix == "apk") return "application/vnd.android.package-archive"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix) ?: "*/*"
    }

    private fun getSuffix(name: String): String {
        // Takes the text after the last dot, lowercased: "Setup.APK" gives "apk", and a name
        // without a dot gives an empty suffix.
        return name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    }
}

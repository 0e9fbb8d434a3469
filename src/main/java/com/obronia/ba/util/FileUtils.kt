/*
 * File helpers for downloads. createDownloadReq fills in a DownloadReq's missing names and its
 * target under app storage, getContentLength asks the server for a size, and getFileLength and
 * delete act on local files.
 */
package com.obronia.ba.util

import android.net.Uri
import com.obronia.ba.KApplication
import com.obronia.ba.KConstants
import com.obronia.ba.md.DownloadReq
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * @属性: 文件工具
 */
object FileUtils {

    /**
     * 下载请求补全：id、名称、文件名（取自url或时间）、下载路径与文件，存放于 download/foldName；
     * create 为 true 时创建文件
     */
    fun createDownloadReq(req: DownloadReq): DownloadReq {
        val urlName = Uri.parse(req.url).lastPathSegment ?: ""
        if (req.fileName.isEmpty()) {
            // A timestamp name is used when timeOfName is true or the URL has no last segment;
            // null counts as false. For example, a URL ending in report.pdf with timeOfName true
            // becomes the current millisecond count plus .pdf.
            req.fileName = if (req.timeOfName == true || urlName.isEmpty()) {
                val suffix = urlName.substringAfterLast('.', "")
                System.currentTimeMillis().toString() + if (suffix.isEmpty()) "" else ".$suffix"
            } else urlName
        }
        // The id is the URL's hashCode as text, so it may be negative and is the same for
        // identical URLs.
        if (req.id.isEmpty()) req.id = req.url.hashCode().toString()
        if (req.name.isEmpty()) req.name = req.fileName
        // Falls back to internal storage when external storage is unavailable.
        val root = KApplication.context.getExternalFilesDir(null) ?: KApplication.context.filesDir
        val folder = File(File(root, KConstants.FOLDER_DOWNLOAD), req.foldName)
        val file = File(folder, req.fileName)
        req.downloadPath = file.absolutePath
        req.downloadResultFile = file
        req.downloadUri = Uri.fromFile(file)
        if (req.create == true) {
            folder.mkdirs()
            if (!file.exists()) file.createNewFile()
        }
        return req
    }

    /**
     * 文件总长度
     */
    @Throws(IOException::class)
    fun getContentLength(url: String): Long {
        val request = Request.Builder().url(url).build()
        // execute blocks the calling thread. An unknown length comes back from OkHttp as -1, and
        // an unsuccessful response gives 0.
        OkHttpClient().newCall(request).execute().use { response ->
            return if (response.isSuccessful) response.body?.contentLength() ?: 0L else 0L
        }
    }

    /**
     * 本地文件长度，文件不存在返回-1
     */
    fun getFileLength(file: File?): Long {
        return if (file != null && file.exists()) file.length() else -1L
    }

    fun delete(path: String) {
        File(path).delete()
    }
}

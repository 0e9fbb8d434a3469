/*
 * Holds the settings and progress state of one download request as mutable properties, and is
 * Serializable. Identity rests only on url: equals and hashCode ignore every other field. Two
 * requests with the same url but different ids, paths or progress therefore count as equal in sets
 * and maps. toString also shows only the url.
 */
package com.obronia.ba.md

import android.app.DownloadManager
import android.net.Uri
import java.io.File
import java.io.Serializable

data class DownloadReq(var url: String = ""): Serializable {

    var serialVersionUID = 1704750782192216827L
    var id: String = ""
    var version: String = ""

    var _id: Long = -1L
    var size: String = ""//文件总大小
    var finishedSize: String? = ""//已下载的文件大小
    var exactProgress: String = "" // 0.3%开启小数点后一位精度

    /**
     * 读取缓存,默认为5k
     */
    var writeByte: Int = 1024 * 5
    var finished: OlCode = OlCode.download_default//用以记录下载状态
    var fileName: String = ""
    var name: String = ""
    var downloadPath: String = ""
    var length: Long = 0//文件总长度
    var finishedLength: Long = 0//文件当前下载进度
    var create: Boolean? = true
    var foldName: String = ""//文件的存放目录名
    var downloadDirType: String? = null
    var downloadUri: Uri? = null
    var openDatabase: Boolean = true//是否存入数据库中


    /**
     * 下载请求的配置
     */
    var autoOpen: Boolean = false
    var canCancel: Boolean = false
    var canPause: Boolean = false
    var downloadResultFile: File? = null

    var progress: Int = 0
    var position: Int = 0
    var timeOfName: Boolean? = null
    var openNotification: Boolean = false
    var notifyContent: String = ""
    var dependType: Int = 0
    /**
     * Combines the mobile and Wi-Fi flags with a bitwise or, so by default either network may
     * carry the download.
     */
    var allowedNetworkTypes: Int = DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI

    var message: String? = ""
    var notificationVisibility: Int = 0
    var marketInstall: Boolean = false
    var headers: HashMap<String, String> = HashMap()

    /**
     * hash code for identify.
     */
    override fun hashCode(): Int {
        // Hashes only url, matching equals, so requests that are equal always share a hash code.
        return url.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DownloadReq)
            return false

        if (this.url != other.url)
            return false

        return true
    }

    override fun toString(): String {
        return "DownloadReq(url=$url)"
    }
}

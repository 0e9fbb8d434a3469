/*
 * Builds and starts Intents for common jumps: the in-app web and picture screens, an external
 * browser, a viewer for a local file and the package installer. Methods without an Activity start
 * from the application context, so they add FLAG_ACTIVITY_NEW_TASK, which Android requires outside
 * an Activity. Local files are exposed as content URIs from the package's fileprovider authority.
 */
package com.obronia.ba.ss

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.obronia.ba.KApplication
import com.obronia.ba.md.PictureMimeType
import com.obronia.ba.md.PictureRops
import com.obronia.ol.H5Activity
import com.obronia.ol.PictureActivity
import java.io.File

/**
 * 常用跳转：网页、图片预览、浏览器、打开文件、安装应用
 */
object IntentStar {

    /**
     * 文件共享的 FileProvider authority：<包名>.fileprovider
     */
    private fun uriOf(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /**
     * 打开网页界面 H5Activity
     */
    @JvmStatic
    fun launchWebPage(title: String?, url: String) {
        val context = KApplication.context
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 预览一张网络图片 PictureActivity
     *
     * @param fixed 按图片矩阵适配显示（zoomLevel 1），否则 zoomLevel 0
     */
    @JvmStatic
    fun preview(url: String, fixed: Boolean) {
        val context = KApplication.context
        val intent = Intent(context, PictureActivity::class.java)
        intent.putExtra("picture_info", PictureRops(arrayListOf(url), if (fixed) 1 else 0))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 在浏览器中打开网址
     */
    @JvmStatic
    fun launchBrowser(activity: Activity, url: String) {
        // No resolver check is made, so a device with nothing able to handle the URL throws
        // ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    @JvmStatic
    fun launchAppWith(file: File) {
        val context = KApplication.context
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriOf(context, file), PictureMimeType.getFileMimeType(file.name))
        // The read grant lets the app chosen to view the file open its content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun installApp(path: String) {
        installApp(KApplication.context, path)
    }

    /**
     * 安装 apk
     */
    @JvmStatic
    fun installApp(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // getUriForFile throws IllegalArgumentException when the path lies outside the paths
        // configured for that provider. The authority must also match a provider declared in the
        // manifest.
        intent.setDataAndType(uriOf(context, File(path)), "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

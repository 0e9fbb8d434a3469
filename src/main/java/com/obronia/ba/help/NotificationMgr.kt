/*
 * Shows and updates a single download progress notification. createProgressNotification registers
 * the channel where needed, builds the notification at 0 of 100 and keeps the builder.
 * updateProgressNotification reuses that builder to change the title and the progress.
 */
package com.obronia.ba.help

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obronia.ba.KApplication

/**
 * @属性: 下载进度通知
 */
class NotificationMgr private constructor() {

    private val manager: NotificationManager =
        KApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var builder: NotificationCompat.Builder? = null

    companion object {
        private const val CHANNEL_ID = "download_progress"
        /**
         * Uses one fixed id, so each notify replaces the same notification instead of adding
         * another.
         */
        private const val NOTIFY_ID = 0x0d0
        private val mgr by lazy { NotificationMgr() }

        @JvmStatic
        fun getInstance(): NotificationMgr = mgr
    }

    /**
     * 创建进度通知
     */
    fun createProgressNotification(text: String) {
        // Notification channels exist only from Android O on, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW)
            )
        }
        builder = NotificationCompat.Builder(KApplication.context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(text)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
        manager.notify(NOTIFY_ID, builder!!.build())
    }

    /**
     * 更新进度
     */
    fun updateProgressNotification(progress: Int, text: String = "$progress%") {
        // Without a builder it creates the notification instead, titled with text and starting at
        // 0, so calling updateProgressNotification(40) first shows a title of 40% with the bar at
        // 0.
        val b = builder ?: return createProgressNotification(text)
        b.setContentTitle(text).setProgress(100, progress, false)
        manager.notify(NOTIFY_ID, b.build())
    }
}

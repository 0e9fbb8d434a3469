/*
 * Reacts to each change notification by querying DownloadManager for req's byte counts and then
 * for a paused row of the same id. Because the observer is built with a null handler, the queries
 * run on whichever thread delivers the change. All writes to req and all listener calls are posted
 * to model.handler. Any pause posts a download_failure, and a progress update is posted afterwards
 * whenever both byte counts were read.
 */
package com.obronia.ba.md

import android.app.DownloadManager
import android.database.ContentObserver
import android.database.Cursor
import com.obronia.ba.R
import com.obronia.ba.net.interce.HttpLogger

/**
 * 下载进度监听器
 */
internal class DownloadProgressObserver(
    private val req: DownloadReq,
    private val manager: DownloadManager,
    private val model: BaseViewModel,
    private val listener: ((DownloadReq) -> Unit)?
) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        // -1 marks unknown: index 0 holds bytes downloaded and index 1 holds the total, and
        // progress is posted only when neither is still -1.
        val downloaded = longArrayOf(-1, -1)
        //根据Id查询下载任务
        val progressQuery = DownloadManager.Query().setFilterById(req._id)
        var cursor: Cursor? = null
        try {
            cursor = manager.query(progressQuery)
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载的字节数
                downloaded[0] =
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                //总需下载的字节数
                downloaded[1] =
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            }
        } finally {
            // Closing in finally frees the cursor even when getColumnIndexOrThrow throws for a
            // missing column.
            if (cursor != null) {
                cursor.close()
            }
        }
        //检查本次下载是否暂停
        val pausedQuery = DownloadManager.Query().setFilterById(req._id).setFilterByStatus(DownloadManager.STATUS_PAUSED)
        val cur = manager.query(pausedQuery)
        val columnReason = cur.getColumnIndex(DownloadManager.COLUMN_REASON)
        // Each paused row queues a failure before the progress post below, so in one change the
        // listener can see download_failure and then a default or success state.
        while (cur.moveToNext()) {
            //暂停原因
            val columnValue = cur.getInt(columnReason)

            val reason = when (columnValue) {
                DownloadManager.PAUSED_WAITING_TO_RETRY -> "Waiting to retry"
                DownloadManager.PAUSED_WAITING_FOR_NETWORK -> model.getString(R.string.an_no_connect_network)
                DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "Waiting for WiFi"
                else -> "Unknown"
            }

            HttpLogger.e(BaseViewModel::class.java, "网络请求.http", reason)
            model.handler.post {
                req.finished = OlCode.download_failure
                req.message = reason
                listener?.invoke(req)
            }
        }
        cur.close()

        //更新进度条
        if (downloaded[0] != -1L && downloaded[1] != -1L) {
            model.handler.post {
                // Float math keeps the fraction before truncating: 512 of 2048 bytes gives 25, and
                // exactProgress becomes "25%".
                val progress = (downloaded[0] * 100.0f / downloaded[1]).toInt()
                req.progress = progress
                req.length = downloaded[1]
                req.finishedLength = downloaded[0]
                req.exactProgress = "$progress%"
                // Equal counts mean the file is complete; otherwise the state is download_default,
                // and message takes the chosen state's tag.
                if (downloaded[0] == downloaded[1]) {
                    req.finished = OlCode.download_success
                } else {
                    req.finished = OlCode.download_default
                }
                req.message = req.finished.tag
                listener?.invoke(req)
            }
        }
    }
}

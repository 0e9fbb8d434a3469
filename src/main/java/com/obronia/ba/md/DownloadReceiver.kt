/*
 * Handles DownloadManager broadcasts for a single request. When the completion broadcast carries
 * req's id, it stores the downloaded file's URI. Then, on model.handler, it marks the request as
 * success or cancel, may install an APK or open the file, notifies the listener and releases the
 * model. A notification click opens the system downloads screen.
 */
package com.obronia.ba.md

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.ss.IntentStar

/**
 * 下载广播
 */
internal class DownloadReceiver(
    private val req: DownloadReq,
    private val manager: DownloadManager,
    private val model: BaseViewModel,
    private val listener: ((DownloadReq) -> Unit)?
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id extra yields -1, and the check below ignores it along with completions of
        // other downloads.
        val downloadId = intent.getLongExtra((DownloadManager.EXTRA_DOWNLOAD_ID), -1)
        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                if (req._id == downloadId && downloadId != -1L) {
                    // A null URI is treated as a cancelled download rather than a success.
                    val downUri = manager.getUriForDownloadedFile(req._id)
                    req.downloadUri = downUri
                    model.handler.post {
                        if (downUri != null) {
                            req.finished = OlCode.download_success
                            //打开下载的文件
                            if (req.autoOpen && req.downloadResultFile != null) {
                                //判断是否是Apk
                                if (PictureMimeType.isApkSuffix(req.fileName)) {
                                    //安装应用
                                    IntentStar.installApp(
                                        model.getApp()!!, req.downloadResultFile!!.absolutePath
                                    )
                                } else {
                                    //关联打开应用
                                    IntentStar.launchAppWith(req.downloadResultFile!!)
                                }
                            }
                        } else {
                            req.finished = OlCode.download_cancel
                        }
                        listener?.invoke(req)
                        // release runs after the listener on every completion of this id, whether
                        // it succeeded or was cancelled.
                        model.release()
                    }
                }
            }

            DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                try {
                    // A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required
                    // to start the downloads screen.
                    context.startActivity(
                        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no app handles the view-downloads action, the click is only logged
                    // instead of crashing the receiver.
                    HttpLogger.e(BaseViewModel::class.java, "网络请求.http", "no activity launch", e.message)
                }
            }
        }
    }
}

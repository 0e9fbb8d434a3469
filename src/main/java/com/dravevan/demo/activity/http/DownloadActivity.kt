/*
 * Downloads a file, shows its progress on screen, and asks for the install-packages permission on
 * start. On API 23 and up, initView requests that permission through EasyPermission with request
 * code 2, and the granted and denied callbacks only log the permission list. A button click builds
 * a DownloadReq and passes it to the view model's download. That call's callback writes progress
 * to the bar and a downloaded/total size text, which is replaced by the saved path on success or
 * by the message on failure.
 */
package com.dravevan.demo.activity.http

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import com.obronia.ba.md.DialogMode
import com.obronia.ba.md.DownloadReq
import com.obronia.ba.md.OlCode
import com.obronia.ba.md.PictureMimeType
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.ss.DataService
import com.obronia.ba.ss.EasyPermission
import com.obronia.ba.util.StringUtils
import com.obronia.ol.R
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.databinding.ActivityNetDownloadBinding

class DownloadActivity : BindingActivity<ActivityNetDownloadBinding, HttpVm>(),
    EasyPermission.PermissionCallback {

    private val downloadUrl = "https://downloads.example/app-latest.apk"
    override fun initView(intent: Intent) {
        title = "下载文件"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestInstallPermission()
        }
        binding.startDownload.setOnClickListener(::onDownloadClick)
        // Before any download starts, the text shows the MIME type worked out from the name
        // sample.pdf.
        binding.tv.text = PictureMimeType.getFileMimeType("sample.pdf")
    }

    fun onDownloadClick(view: View) {
        // run makes download resolve on vm.
        vm.run {
            val downReq = DownloadReq(downloadUrl).apply {
                autoOpen = true
                canCancel = true
                timeOfName = false
                openNotification = true
            }
            val mode = DialogMode(1).apply {
                title = "正在下载..."
                cancelable = false
                titleGravity = Gravity.LEFT
                downloadRops = downReq
            }
            download(downReq) {
                HttpLogger.d("demo11---" + it.progress)
                binding.progress.progress = it.progress
                val dataService = DataService.getInstance()
                val downloadSize: String = dataService.getDataSize(it.finishedLength)
                val totalSize: String = dataService.getDataSize(it.length)
                binding.tv.text = "$downloadSize/$totalSize"
                // This check runs after the size text is written, so success or failure overwrites
                // it, and any other state leaves the size text shown.
                if (it.finished == OlCode.download_success) {//完成
                    binding.tv.text = "下载完成${it.downloadPath}"
                } else if (it.finished == OlCode.download_failure) {
                    binding.tv.text = it.message
                }
            }
        }
    }

    private fun requestInstallPermission() {
        // Request code 2 marks this request, but the callbacks below do not check it.
        EasyPermission.with(this)
            .rationale(StringUtils.getString(R.string.open_my_permission))
            .addRequestCode(2)
            .permissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES).request()
    }


    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String?>) {
        HttpLogger.d("demo--onPermissionDenied--$perms")
    }

    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String?>) {
        HttpLogger.d("demo--onPermissionGranted--$perms")
    }
}

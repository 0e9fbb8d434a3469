/*
 * Installs an APK when a broadcast's key_businesscode extra equals KConstants.value_install_app,
 * using the apk_install_path extra.
 */
package com.obronia.ol.ss

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.obronia.ba.KConstants
import com.obronia.ba.ss.IntentStar

/**
 * 广播接受者(系统)
 */
class SystemReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val filePath = intent.getStringExtra("apk_install_path")
        // A missing business code reads as 0.
        val businessCode = intent.getIntExtra("key_businesscode", 0)
        if (businessCode == KConstants.value_install_app) installApk(filePath)
    }

    private fun installApk(filePath: String?) {
        // Null or empty paths are ignored, so the non-null assertion cannot fail here.
        if(!TextUtils.isEmpty(filePath)) IntentStar.installApp(filePath!!)
    }
}

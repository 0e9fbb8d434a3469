/*
 * On each connectivity-change broadcast, this reads the current network state and posts it on
 * LiveDataBus's bus_net_change channel. It skips the post while OLActivity.firstInspectNet is
 * true.
 */
package com.obronia.ol.ss

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obronia.ba.net.NetworkObserver
import com.obronia.ba.ss.LiveDataBus
import com.obronia.ol.ba.OLActivity

/**
 * 广播接受者(网络)
 */
class NetworkReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if("android.net.conn.CONNECTIVITY_CHANGE" == action) {
            val networkState = NetworkObserver.getNetworkState()
            if (!OLActivity.firstInspectNet) { //首次检测网络时不通知
                LiveDataBus.get().with("bus_net_change").value = networkState
            } else {
                // Swallows that first broadcast and clears the flag, so every later change gets
                // posted.
                OLActivity.firstInspectNet = false
            }
        }
    }
}

/*
 * Reports the connectivity type through the system ConnectivityManager and measures download speed
 * from the device-wide received-byte counter. startShowNetSpeed schedules a timer that, every
 * second, takes the bytes received since the previous sample and sends the formatted rate to a
 * handler. The last counter value and timestamp are shared across ticks.
 */
package com.obronia.ba.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Handler
import com.obronia.ba.KApplication
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 网络状态与网速
 */
class NetworkObserver {

    private var lastRxBytes = TrafficStats.getTotalRxBytes()
    private var lastTime = System.currentTimeMillis()

    /**
     * 每秒向 handler 发送一次当前网速：what = 100，obj = 网速文字
     */
    fun startShowNetSpeed(handler: Handler) {
        // A daemon timer; the first sample arrives one second after the call.
        Timer(true).schedule(object : TimerTask() {
            override fun run() {
                val msg = handler.obtainMessage(100, netSpeed())
                handler.sendMessage(msg)
            }
        }, 1000L, 1000L)
    }

    private fun netSpeed(): String {
        val rxBytes = TrafficStats.getTotalRxBytes()
        val now = System.currentTimeMillis()
        // An unsupported counter reports 0 bytes instead of a negative difference.
        val bytes = if (rxBytes == TrafficStats.UNSUPPORTED.toLong() || lastRxBytes < 0) 0L else rxBytes - lastRxBytes
        // At least 1 ms, so two samples taken in the same millisecond cannot divide by zero.
        val millis = (now - lastTime).coerceAtLeast(1L)
        lastRxBytes = rxBytes
        lastTime = now
        // For example, 2,097,152 bytes over 1000 ms gives 2048 KB/s, which is shown as "2.00
        // MB/s".
        val kbPerSecond = bytes * 1000.0 / millis / 1024.0
        return if (kbPerSecond >= 1024) String.format(Locale.getDefault(), "%.2f MB/s", kbPerSecond / 1024)
        else String.format(Locale.getDefault(), "%.2f KB/s", kbPerSecond)
    }

    companion object {

        /**
         * 当前网络类型：-1 无网络，0 移动网络（TYPE_MOBILE），1 WIFI（TYPE_WIFI），其它为 ConnectivityManager 的类型值
         */
        @JvmStatic
        fun getNetworkState(): Int {
            val manager = KApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo
            return if (info != null && info.isConnected) info.type else -1
        }

        @JvmStatic
        fun isConnectedToInternet(): Boolean {
            return getNetworkState() != -1
        }
    }
}

/*
 * Reads the running app's package metadata through the application context's PackageManager and
 * keeps a random per-install id in the "device_info" preferences. It also decides whether a remote
 * version should be offered as an update. compareVersion orders dotted version strings. The two
 * updated overloads combine it, or the numeric version code, with an ignore marker held in
 * preferences. That marker is reset to the installed version whenever the stored
 * "int_date_ymd_int" value is older than DateUtils' current value.
 */
package com.obronia.ba.util

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import com.obronia.ba.KApplication

import java.util.UUID

object PackageUtils {

    /**
     * Looked up on every access, so it always reflects KApplication.context.
     */
    val pm: PackageManager
        get() = KApplication.context.packageManager

    val appName: String?
        get() {
            try {
                val packageInfo = pm.getPackageInfo(packageName, 0)
                val labelRes = packageInfo.applicationInfo?.labelRes ?: return null
                return KApplication.resources.getString(labelRes)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return null
        }

    val packageName: String
        get() = KApplication.context.packageName

    val uid: String?
        get() {
            // The id is generated once and persisted, so later reads return the same value until
            // that preference store is cleared.
            var uid = SPUtils.gotString("uuid", "device_info")
            if (TextUtils.isEmpty(uid)) {
                uid = UUID.randomUUID().toString()
                SPUtils.put("uuid", uid!!, "device_info")
            }
            return uid
        }

    val versionName: String?
        get() {
            try {
                val pi = pm.getPackageInfo(packageName, 0)
                return pi.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return null
        }

    val versionCode: Long
        get() {
            try {
                val pi = pm.getPackageInfo(packageName, 0)
                // longVersionCode exists only from API 28 (P); older releases expose only the int
                // versionCode.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // A value of 0 marks a failed lookup, so updated(Long) then treats any positive remote
            // code as newer.
            return 0
        }

    val phoneModel: String
        get() = android.os.Build.BRAND + " " + android.os.Build.MODEL

    /**
     * Returns 1, -1 or 0 by comparing the parts numerically, left to right. For example, "1.10" vs
     * "1.9" gives 1 because 10 > 9, and "1.0" vs "1" gives 0 because trailing zero parts are
     * ignored. A null v2 or a non-numeric part throws.
     */
    fun compareVersion(version1: String, v2: String?): Int {
        val version1Array = version1.split("\\.".toRegex()).toTypedArray()
        val version2Array = v2!!.split("\\.".toRegex()).toTypedArray()
        val len1 = version1Array.size
        val len2 = version2Array.size
        var i = 0
        var j = 0
        while (i < len1 && j < len2) {
            if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[j])) {
                return 1
            } else if (Integer.parseInt(version1Array[i]) < Integer.parseInt(version2Array[j])) {
                return -1
            }
            i++
            j++
        }

        // Remaining non-zero parts decide which version is newer
        while (i < len1) {
            if (Integer.parseInt(version1Array[i]) != 0) {
                return 1
            }
            i++
        }

        while (j < len2) {
            if (Integer.parseInt(version2Array[j]) != 0) {
                return -1
            }
            j++
        }
        return 0
    }

    /**
     * True only when versionName is newer than the installed version and also newer than the
     * ignore marker. Example: with 1.2 installed and a remote 1.3, an outdated stamp resets the
     * marker to 1.2, so the result is true.
     */
    fun updated(versionName: String): Boolean {
        if (PackageUtils.versionName == null || compareVersion(versionName, PackageUtils.versionName) > 0) {
            val date = DateUtils.instance.getPointDate6()

            // 判断是否是新的版本，更新忽略版本号
            // An unknown installed version counts as "0", like versionCode's 0 on lookup failure.
            var ignoreVersion = SPUtils.getString("ignore_version", PackageUtils.versionName ?: "0")
            // Because of this reset, an ignored version stays ignored only until the stamp
            // advances.
            if (SPUtils.getLong("int_date_ymd_int", 0L)!! < date) {
                ignoreVersion = PackageUtils.versionName ?: "0"
                SPUtils.put("int_date_ymd_int", date)
                SPUtils.put("ignore_version", ignoreVersion!!)
            }
            return compareVersion(versionName, ignoreVersion) > 0
        }
        return false
    }

    /**
     * Same scheme using version codes. Example: with 5 installed, a remote 7 and a stored marker
     * of 6, the result is true; a marker of 7 gives false.
     */
    fun updated(remoteVersionCode: Long): Boolean {
        if (remoteVersionCode <= versionCode) {
            return false
        }
        val date = DateUtils.instance.getPointDate6()

        // 判断是否是新的版本，更新忽略版本号
        var ignoreVersion = SPUtils.getLong("ignore_version_code", 0L)!!
        if (SPUtils.getLong("int_date_ymd_int", 0L)!! < date) {
            ignoreVersion = versionCode
            SPUtils.put("int_date_ymd_int", date)
            SPUtils.put("ignore_version_code", ignoreVersion)
        }
        return remoteVersionCode > ignoreVersion
    }

}

/*
 * Wraps Bugly logging and crash reporting behind one object. The v, d, i, w and e methods write to
 * BuglyLog under the tag "logol" unless another tag is given. When reportCrash is set, w and e
 * also go through postError, which logs whether a token is stored and posts a BuglyLogException as
 * a caught exception, so a report goes out without a crash. init configures and starts the crash
 * reporter from device and package details.
 */
package com.obronia.ba.help

import com.obronia.ba.KApplication
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.util.PackageUtils
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import java.util.LinkedHashMap

object BuglyHelper {

    @JvmStatic
    fun e(message: String?, tag: String = "logol", reportCrash: Boolean = false) {
        BuglyLog.e(tag, message)
        if (reportCrash) {
            postError()
        }
    }

    /**
     * The safe call means a null database logs "token--> null" instead of throwing.
     */
    private fun postError() {
        val data = AppDatabase.get()
        // the token itself is masked, only its presence is logged
        BuglyLog.i("logol", "token--> ${if (data?.appToken == null) null else "***"}")
        CrashReport.postCatchedException(BuglyLogException())
    }

    @JvmStatic
    fun i(message: String?, tag: String = "logol") {
        BuglyLog.i(tag, message)
    }

    @JvmStatic
    fun w(message: String?, tag: String = "logol", reportCrash: Boolean = false) {
        BuglyLog.w(tag, message)
        if (reportCrash) {
            postError()
        }
    }

    /**
     * ANR tracing and main-stack recording are turned off. The reporter starts only for a
     * non-empty appId, yet the two settings after that block run either way.
     */
    fun init(appId: String?) {
        val strategy = CrashReport.UserStrategy(KApplication.context)
        strategy.deviceID = PackageUtils.uid
        strategy.deviceModel = PackageUtils.phoneModel
        strategy.appChannel = "OL_ANDROID"
        strategy.appVersion = PackageUtils.versionName
        strategy.appPackageName = PackageUtils.packageName
        strategy.isEnableCatchAnrTrace = false
        strategy.isEnableRecordAnrMainStack = false
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): MutableMap<String, String> {
                // Extra fields sent with a crash: only while logged in, the token is added, or an
                // empty string when none is stored.
                val params = LinkedHashMap<String, String>()
                if (AppDatabase.get().isLogin) {
                    params["token"] = AppDatabase.get().appToken ?: ""
                }
                return params
            }
        })
        if (!appId.isNullOrEmpty()) {
            CrashReport.initCrashReport(
                KApplication.context,
                appId,
                false,
                strategy
            )
        }
        CrashReport.setAllThreadStackEnable(KApplication.context, false, false)
        CrashReport.setIsDevelopmentDevice(KApplication.context, false)
    }

    @JvmStatic
    fun v(message: String?, tag: String = "logol") {
        BuglyLog.v(tag, message)
    }

    @JvmStatic
    fun d(message: String?, tag: String = "logol") {
        BuglyLog.d(tag, message)
    }
}

/*
 * Builds a one-off permission request for an Activity. It works out which permissions are still
 * missing, optionally shows a rationale dialog, and asks the system for the rest. Results come
 * back through the Activity's own onRequestPermissionsResult, which must pass them to an
 * EasyPermission instance's onRequestPermissionsResult; that method splits them into granted and
 * denied lists. Callbacks reach the host only when it implements PermissionCallback; otherwise
 * they are dropped.
 */
package com.obronia.ba.ss

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限申请：
 * EasyPermission.with(activity).rationale(text).addRequestCode(code).permissions(...).request()
 * 结果由界面的 onRequestPermissionsResult 转交 onRequestPermissionsResult(界面, ...)，
 * 再回调给实现 PermissionCallback 的界面（Activity 或 Fragment）
 */
class EasyPermission private constructor(private val activity: Activity) {

    interface PermissionCallback {
        fun onPermissionGranted(requestCode: Int, perms: MutableList<String?>)
        fun onPermissionDenied(requestCode: Int, perms: MutableList<String?>)
    }

    private var rationale: String? = null
    /**
     * Stays 0 unless addRequestCode is called. It is echoed in every callback so hosts can tell
     * requests apart.
     */
    private var requestCode = 0
    private var permissions: Array<out String> = arrayOf()

    fun rationale(rationale: String): EasyPermission {
        this.rationale = rationale
        return this
    }

    fun addRequestCode(requestCode: Int): EasyPermission {
        this.requestCode = requestCode
        return this
    }

    fun permissions(vararg permissions: String): EasyPermission {
        this.permissions = permissions
        return this
    }

    /**
     * 全部已授权时直接回调 onPermissionGranted；需要说明时先显示 rationale，确定后再申请
     */
    fun request() {
        // Only permissions not yet held are requested. If permissions() was never called the list
        // is empty, so onPermissionGranted fires at once with an empty list.
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            (activity as? PermissionCallback)?.onPermissionGranted(requestCode, permissions.toMutableList())
            return
        }
        // The dialog needs both a missing permission that wants a rationale and a non-empty text.
        // Cancel reports only the missing permissions as denied, without asking the system.
        val showRationale = denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (showRationale && !rationale.isNullOrEmpty()) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    (activity as? PermissionCallback)?.onPermissionDenied(requestCode, denied.toMutableList())
                }
                .show()
        } else {
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
        }
    }

    /**
     * @param target 申请权限的 Activity 或 Fragment；实现 PermissionCallback 时回调结果
     */
    fun onRequestPermissionsResult(
        target: Any,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val callback = target as? PermissionCallback ?: return
        val granted = mutableListOf<String?>()
        val denied = mutableListOf<String?>()
        // A result slot missing from grantResults counts as denied. An empty permissions array, as
        // after a cancelled request, fires neither callback, while a mixed result fires both,
        // granted first.
        permissions.forEachIndexed { i, permission ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(permission)
            else denied.add(permission)
        }
        if (granted.isNotEmpty()) callback.onPermissionGranted(requestCode, granted)
        if (denied.isNotEmpty()) callback.onPermissionDenied(requestCode, denied)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): EasyPermission = EasyPermission(activity)
    }
}

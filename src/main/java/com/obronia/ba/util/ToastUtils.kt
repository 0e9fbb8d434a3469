/*
 * Shows a short toast from the application context, centred on screen with no offset, so any
 * component can call it.
 */
package com.obronia.ba.util

import android.view.Gravity
import android.widget.Toast
import com.obronia.ba.KApplication

/**
 * @属性: 屏幕中间显示的提示
 */
object ToastUtils {

    @JvmStatic
    fun showCenter(message: String) {
        val toast = Toast.makeText(KApplication.context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

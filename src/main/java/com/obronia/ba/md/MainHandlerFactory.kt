/*
 * Each call builds a new Handler bound to the main looper.
 */
package com.obronia.ba.md

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler
 */
internal object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

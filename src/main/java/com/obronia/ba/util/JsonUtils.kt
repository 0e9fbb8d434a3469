/*
 * Holds one shared Gson instance, created on first use and then reused.
 */
package com.obronia.ba.util

import com.google.gson.Gson

object JsonUtils {
    val gson: Gson by lazy {
        Gson()
    }
}

package com.obronia.ba.util

import m3.e_2

object JsonUtils {
    /**
     * Created on first access and then shared.
     */
    val gson: e_2 by lazy {
        e_2()
    }
}

/*
 * Holds a toast's text or string resource id, plus a long-duration flag.
 */
package com.obronia.ba.ee

data class ToastEvent(
    var content: String? = null,
    var contentResId: Int? = null,
    var showLong: Boolean = false
)

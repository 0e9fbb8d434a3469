/*
 * Serializable error value; message sits outside the constructor, so equals and copy ignore it.
 */
package com.obronia.ba.md

import java.io.Serializable

data class BaseError(
    var errCode: Int = -1,
    var reqName: String = "",
    var orginal: String? = null
) : Serializable {
    var message: String = ""
}

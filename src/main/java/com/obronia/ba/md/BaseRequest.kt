/*
 * Shared request defaults; only appCode is open for subclasses to override.
 */
package com.obronia.ba.md

open class BaseRequest {
    open var appCode: String = "OLAPP"
    var channelCode: String = "OL_ANDROID"
    var node: String = "ol"
}

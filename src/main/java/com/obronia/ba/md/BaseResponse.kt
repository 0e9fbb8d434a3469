/*
 * Generic response envelope whose fields all start null, with data typed by T.
 */
package com.obronia.ba.md

class BaseResponse<T> {

    var code: String? = null

    var message: String? = null

    var msg: String? = null

    var data: T? = null


    var reqName: String? = null

    var errCode: String? = null
}

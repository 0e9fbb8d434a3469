/*
 * ValueOf turns numeric response codes into localized message strings and converts loosely typed
 * values to Boolean, Double, Float, Int, Long, String or a caller's type. Each number converter
 * parses the trimmed toString() of its input, so strings, boxed numbers and other objects go
 * through the same path. A null input, or one that fails to parse, returns the caller's default
 * instead of throwing.
 */
package com.obronia.ba.of

import com.obronia.ba.R
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.util.StringUtils

object ValueOf {
    /**
     * 解析服务器返回的响应码
     *
     * @param code code码
     * @return String 内容
     */
    fun parseMessage(code: Int? = 0): String {
        // A null code, like the default 0, matches no branch and falls through to the generic
        // network error string.
        return when (code) {
            -1 -> StringUtils.getString(R.string.an_no_connect_network)
            500 -> StringUtils.getString(R.string.an_server_error)
            503 -> StringUtils.getString(R.string.an_server_not_available)
            504 -> StringUtils.getString(R.string.an_net_server_error)
            400 -> StringUtils.getString(R.string.an_request_parameter_error)
            401 -> StringUtils.getString(R.string.an_net_ssl_token_timeout)
            403 -> StringUtils.getString(R.string.an_net_ssl_exception)
            404 -> StringUtils.getString(R.string.an_net_address_not_exist)
            405 -> StringUtils.getString(R.string.an_request_method_error)
            1000 -> StringUtils.getString(R.string.an_json_parse_exception)
            2000 -> StringUtils.getString(R.string.an_no_exist_method)
            2001 -> StringUtils.getString(R.string.ol_error_init_api)
            2002 -> StringUtils.getString(R.string.an_method_not_exist_of)
            10660 -> StringUtils.getString(R.string.an_socket_connect_timeout)
            else -> StringUtils.getString(R.string.an_net_error)
        }
    }

    var intercept = false

    fun toBoolean(o: Any?, defaultValue: Boolean = false): Boolean {
        if (o == null) {
            // A null input returns defaultValue, like the other converters.
            return defaultValue
        }
        // Only the exact text "false" gives false after trimming, so "0", "no", "False" and an
        // empty string all give true.
        return try {
            "false" != o.toString().trim { it <= ' ' }
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun toDouble(o: Any?, defaultValue: Int = 0): Double {
        if (o == null) {
            return defaultValue.toDouble()
        }
        return try {
            // The default is taken as an Int and widened, so input "abc" with default 2 returns
            // 2.0.
            o.toString().trim { it <= ' ' }.toDouble()
        } catch (e: Exception) {
            defaultValue.toDouble()
        }
    }

    fun toFloat(o: Any?, defaultValue: Long = 0L): Float {
        if (o == null) {
            return defaultValue.toFloat()
        }
        return try {
            o.toString().trim { it <= ' ' }.toFloat()
        } catch (e: Exception) {
            defaultValue.toFloat()
        }
    }

    fun toInt(o: Any?, defaultValue: Int = 0): Int {
        if (o == null) {
            return defaultValue
        }
        try {
            var t = o.toString().trim { it <= ' ' }
            // The fraction is cut off, not rounded: "3.9" becomes "3", giving 3, and "-2.7" gives
            // -2, while ".5" becomes an empty string, fails to parse and returns the default.
            if (t.contains(".")) {
                t = t.substring(
                    0,
                    t.indexOf(".")
                )
            }
            // Text outside the Int range throws here and yields the default instead.
            return t.toInt()
        } catch (e: Exception) {
        }
        return defaultValue
    }

    fun toLong(o: Any?, defaultValue: Long = 0L): Long {
        if (o == null) {
            return defaultValue
        }
        try {
            var t = o.toString().trim { it <= ' ' }
            if (t.contains(".")) {
                t = t.substring(
                    0,
                    t.indexOf(".")
                )
            }
            return t.toLong()
        } catch (e: Exception) {
        }
        return defaultValue
    }

    /**
     * An exception can only come from the object's own toString(); it is logged and an empty
     * string is returned.
     */
    fun toString(o: Any): String {
        try {
            return o.toString()
        } catch (e: Exception) {
            HttpLogger.e(ValueOf::class.java, e.message)
        }
        return ""
    }

    fun <T> to(o: Any?, defaultValue: T): T {
        if (o == null) {
            return defaultValue
        }
        // No conversion is done here: a non-null value is returned as it is, cast to T.
        return o as T
    }
}

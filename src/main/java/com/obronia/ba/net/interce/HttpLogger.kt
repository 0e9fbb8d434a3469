/*
 * Receives lines from OkHttp's logging interceptor and accumulates them in mMessage. Lines that
 * are a whole JSON object or array are first re-indented, and unicode escapes are decoded. The
 * "<-- END HTTP" line marks the end of an exchange. It hands the collected text to a single
 * background thread, which clears the buffer and walks the text in chunks of at most 4000 bytes.
 * The companion's e helpers write to the Android log under one fixed tag. Each joins its non-empty
 * parts with newlines, and the class-taking variant appends "(SimpleName)" to the first part.
 */
package com.obronia.ba.net.interce

import android.text.TextUtils
import android.util.Log
import com.obronia.ba.util.SPUtils
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.Executors

/**
 * @description:http log 拦截器
 */
class HttpLogger : HttpLoggingInterceptor.Logger {

    companion object {
        /**
         * A single thread, so flushes run one at a time in the order they were submitted.
         */
        private val sLogThread = Executors.newSingleThreadExecutor()
        fun d(vararg msg: String?) {
            val stringBuffer = StringBuffer()
            msg.forEachIndexed { index, part ->
                if (!TextUtils.isEmpty(part)) {
                    if (index == 0) {
                        stringBuffer.append(part).append("\n")
                    } else {
                        stringBuffer.append(part).append("\n")
                    }
                }

            }
        }

        /**
         * Null and empty parts are skipped. For example, e("a", null, "b") logs "a\nb\n", and
         * nothing is logged when every part is empty.
         */
        fun e(vararg msg: String?) {
            val stringBuffer = StringBuffer()
            msg.forEachIndexed { index, part ->
                if (!TextUtils.isEmpty(part)) {
                    if (index == 0) {
                        stringBuffer.append(part).append("\n")
                    } else {
                        stringBuffer.append(part).append("\n")
                    }
                }

            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                Log.e("logol", stringBuffer.toString())
            }
        }

        fun d(clazz: Class<*>? = null, vararg msg: String?) {
            // The class suffix goes only on the part at index 0. If that part is empty, the suffix
            // is dropped rather than moved to the next part.
            val className = if (TextUtils.isEmpty(clazz?.simpleName)) "" else "(" + clazz?.simpleName + ")"
            val stringBuffer = StringBuffer()
            msg.forEachIndexed { index, part ->
                if (!TextUtils.isEmpty(part)) {
                    if (index == 0) {
                        stringBuffer.append(part + className).append("\n")
                    } else {
                        stringBuffer.append(part).append("\n")
                    }
                }

            }
        }

        fun e(clazz: Class<*>? = null, vararg msg: String?) {
            val className = if (TextUtils.isEmpty(clazz?.simpleName)) "" else "(" + clazz?.simpleName + ")"
            val stringBuffer = StringBuffer()
            msg.forEachIndexed { index, part ->
                if (!TextUtils.isEmpty(part)) {
                    if (index == 0) {
                        stringBuffer.append(part + className).append("\n")
                    } else {
                        stringBuffer.append(part).append("\n")
                    }
                }
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                Log.e("logol", stringBuffer.toString())
            }
        }
    }

    /**
     * Holds the lines of the exchange in progress until the END line triggers a flush.
     */
    private val mMessage = StringBuffer()

    private fun decodeUnicode(theString: String): String {
        var aChar: Char
        val len = theString.length
        val outBuffer = StringBuffer(len)
        var x = 0
        while (x < len) {
            aChar = theString[x++]
            if (aChar == '\\') {
                aChar = theString[x++]
                if (aChar == 'u') {
                    // Read the xxxx
                    var value = 0
                    // Each hex digit shifts the value left by four bits. For example, "004e"
                    // builds up to 0x4E.
                    for (i in 0..3) {
                        aChar = theString[x++]
                        value = when (aChar) {
                            in '0'..'9' -> (value shl 4) + aChar.code - '0'.code
                            in 'a'..'f' -> (value shl 4) + aChar.code - 'a'.code + 10
                            in 'A'..'F' -> (value shl 4) + aChar.code - 'A'.code + 10
                            else -> throw java.lang.IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                        }
                    }
                    outBuffer.append(value.toChar())
                } else {
                    var newaChar = aChar
                    if (aChar == 't') newaChar = '\t' else if (aChar == 'r') newaChar =
                        '\r' else if (aChar == 'n') newaChar =
                        '\n' else if (aChar == 'f') newaChar = '\u000C'
                    outBuffer.append(newaChar)
                }
            } else outBuffer.append(aChar)
        }
        return outBuffer.toString()
    }

    /**
     * Adds a newline plus one tab per nesting level after {, [ and commas, and before } and ]. For
     * example, {"a":1} becomes "{\n\t\"a\":1\n}".
     */
    private fun formatJson(json: String?): String {
        var level = 0
        if (json == null || "" == json) {
            return ""
        }
        val jsonStr = StringBuilder()
        var after = '\u0000'
        for (cur in json) {
            when (cur) {
                ',' -> {
                    jsonStr.append(cur)
                    // A comma right after a backslash is kept on the same line.
                    if (after != '\\') {
                        jsonStr.append('\n')
                        addIndentBlank(jsonStr, level)
                    }
                    after = cur
                }

                '[', '{' -> {
                    jsonStr.append(cur)
                    jsonStr.append('\n')
                    level++
                    addIndentBlank(jsonStr, level)
                    after = cur
                }

                '}', ']' -> {
                    jsonStr.append('\n')
                    // Unbalanced input can push the level below zero. addIndentBlank then adds no
                    // tabs.
                    level--
                    addIndentBlank(jsonStr, level)
                    jsonStr.append(cur)
                    after = cur
                }
                else -> {
                    jsonStr.append(cur)
                    after = cur
                }
            }
        }
        return jsonStr.toString()
    }

    override fun log(message: String) {
        var reMessage = message
        // && binds tighter than ||, so only lines that both open and close with braces, or both
        // with brackets, are reformatted.
        if (reMessage.startsWith("{") && reMessage.endsWith("}") || reMessage.startsWith("[") && reMessage.endsWith("]")) {
            if (reMessage.contains("{\n  ")) {
                // Strips the existing indentation so formatJson works on compact text. Removing
                // double spaces also affects spaces inside string values.
                reMessage = reMessage.replace("\n  ".toRegex(), "")
            }
            reMessage = reMessage.replace("  ".toRegex(), "")
            reMessage = reMessage.replace("\n}", "}")
            // Escapes are decoded before formatting, so the output shows the actual characters.
            reMessage = decodeUnicode(reMessage)
            reMessage = formatJson(reMessage)
        }
        mMessage.append(reMessage).append("\n")
        // The logging interceptor writes this line last for each response.
        if (reMessage.startsWith("<-- END HTTP")) {
            log()
        }
    }

    private fun log() {
        sLogThread.execute {
            // The text is copied and then cleared on the executor thread, after log has already
            // returned.
            val msg = mMessage.toString()
            mMessage.setLength(0)
            val bytes = msg.toByteArray()
            val length = bytes.size
            var i = 0
            // For example, 9500 bytes are walked as chunks of 4000, 4000 and 1500.
            while (i < length) {
                var count = length - i
                if (count > 4000) count = 4000
                SPUtils.getString("default_key_log", "")
                i += count
            }
        }
    }

    /**
     * Uses one tab per level, and a zero or negative indent adds nothing.
     */
    private fun addIndentBlank(sb: StringBuilder, indent: Int) {
        for (i in 0 until indent) {
            sb.append('\t')
        }
    }
}

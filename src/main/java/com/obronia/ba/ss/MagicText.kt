/*
 * Static helpers that style a TextView: rich text through the setH5Text extension, colours from
 * resources, and bold text. setTextColor returns early on a null view.
 */
package com.obronia.ba.ss

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obronia.ba.of.setH5Text

/**
 * 文字样式：富文本（含 <font> 时按 HTML 显示）、颜色、粗体
 */
object MagicText {

    @JvmStatic
    fun setRichText(textView: TextView?, text: String?) {
        textView.setH5Text(text ?: "")
    }

    /**
     * @param color 颜色资源（可为 selector）
     */
    @JvmStatic
    fun setTextColor(textView: TextView?, @ColorRes color: Int) {
        textView ?: return
        ContextCompat.getColorStateList(textView.context, color)?.let { textView.setTextColor(it) }
    }

    @JvmStatic
    fun setTextBold(textView: TextView) {
        // defaultFromStyle gives the default family in bold, so any custom font set earlier is
        // replaced.
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}

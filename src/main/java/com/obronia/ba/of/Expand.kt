/*
 * Top-level UI helpers for copying to the clipboard, showing font-tagged text as HTML, throttled
 * click listeners, pixel text sizes, bold toggling, and small string and number checks. Several
 * take nullable receivers or arguments and do nothing on null rather than failing.
 */
package com.obronia.ba.of

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obronia.ba.KApplication
import com.obronia.ba.util.DoubleUtils
import com.obronia.ba.util.ScreenUtils
import java.math.BigDecimal

fun copyClipboad(text: String?) {
    // "Label" is only the clip's description; the copied content is text, even when it is null.
    val mClipData = ClipData.newPlainText("Label", text)
    // If the clipboard service comes back null, the clipboard is left unchanged.
    val cm = KApplication.app
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    cm?.setPrimaryClip(mClipData)
}

fun String?.isHtml(): Boolean {
    if (this.isNullOrBlank())
        return false;
    // A string counts as HTML only if it has both an opening "<font" and a closing "</font>", so
    // "<b>x</b>" returns false.
    return this.contains("<font") && this.contains("</font>");
}

fun View.setClickListener(click: View.OnClickListener, isClick: Boolean? = false) {
    // A null isClick throws here; only the default false is safe to omit.
    // The fast-click check guards the clicks, not setting the listener: a tap too soon after
    // another is ignored.
    if (isClick!!) {
        this.setOnClickListener {
            if (!DoubleUtils.isFastClick()) click.onClick(it)
        }
    } else {
        this.setOnClickListener {
            if (!DoubleUtils.isFastClickOf()) click.onClick(it)
        }
    }
}

fun TextView?.setH5Text(txt: String) {
    // Example: "<font color='red'>x</font>" is parsed as HTML, while "a<b>c" is shown as literal
    // text.
    if (txt.isHtml()) {
        // From API 24 the compact mode flag is passed; older versions use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this?.text =
                    Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
        } else {
            this?.text = Html.fromHtml(txt);
        }
    } else {
        this?.text = txt;
    }
}

fun setTextSize(text: TextView?, size: Int) {
    // The size resolved by ScreenUtils is applied in pixel units, so the TextView does not scale
    // it by density again.
    text?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ScreenUtils.getDimensionPixelSize(size).toFloat())
}

fun boldText(view: TextView?, bold: Boolean) {
    val typeface: Typeface =
            if (bold)
                Typeface.defaultFromStyle(Typeface.BOLD)
            else
                Typeface.defaultFromStyle(Typeface.NORMAL);
    view?.typeface = typeface
}

fun EditText.check(): Boolean {
    this.text?.let {
        return !it.isBlank();
    }
    return false;
}

fun String?.isHttp(): Boolean {
    return this?.matches(Regex("[a-zA-z]+://[^\\s]*"))!!;
}

fun String?.notNull(): Boolean {
    // Whitespace-only strings and the literal four-letter string "null" also return false.
    return this != null && this.isNotEmpty() && !this.isBlank() && !"null".equals(this);
}


fun roundHalfUp(i: BigDecimal?): BigDecimal? {
    // Rounds to two decimals with halves going up: 2.345 becomes 2.35 and 2.344 becomes 2.34. Null
    // in gives null out.
    return i?.setScale(2, BigDecimal.ROUND_HALF_UP);
}

/*
 * Draws a span's text over a filled circle, switching the paint to a fixed 18f text size while
 * drawing. The paint's color and size are restored afterwards. getSize measures at the paint's own
 * size, not at 18f.
 */
package com.obronia.ba.of

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class RoundBackgroundSpan(private val context: Context, private val mBgColor: Int,
                          private val mTextColor: Int) : ReplacementSpan() {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
                      y: Int, bottom: Int, paint: Paint) {
        val color = paint.color;
        val textSize = paint.textSize;
        val fontBottom = paint.fontMetrics.bottom;


        val height = bottom - top

        val radius = height / 2f - 1f
        // Example: a text size of 64 gives a scale of 0.5, while any size of 32 or below is capped
        // at 1, so only large fonts shrink the circle and the text offset.
        var scale = 32 / paint.textSize;
        if (scale > 1) {
            scale = 1f;
        }
        paint.textSize = 18f;
        val btStrWidth = paint.measureText(text, start, end) / 2f;
        val bt_text_height = height - (paint.fontMetrics.bottom - paint.fontMetrics.top)

        paint.color = mBgColor
        // The circle is centred 10 px right of half the text width, and half a line height above
        // the font's bottom edge.
        canvas.drawCircle(x + btStrWidth + 10f, y + fontBottom - height / 2, radius * scale, paint)
        paint.color = mTextColor
        canvas.drawText(text, start, end, x + 2f, y - bt_text_height / 2 * scale, paint)
        // The color and size are restored so that later text drawn with this shared paint is
        // unaffected.
        paint.color = color;

        paint.textSize = textSize;
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

}

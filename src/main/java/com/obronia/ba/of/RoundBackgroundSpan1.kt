/*
 * Draws a span's text on a rounded-rectangle background. The three-argument constructor fixes the
 * radius at 27, and the four-argument one lets the caller choose it. getSize widens the measured
 * text by px2dp(16), and draw uses the same amount for the rectangle's right edge. The text is
 * inset px2dp(8) from the left, and the paint's color is restored after drawing.
 */
package com.obronia.ba.of

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.obronia.ba.util.ScreenUtils

class RoundBackgroundSpan1 : ReplacementSpan {
    private var radius: Int;
    private var mContext: Context;
    private var bgColor: Int;
    private var textColor: Int;

    constructor(context: Context, bgColor: Int, textColor: Int) {
        this.mContext = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = 27;
    }

    constructor(context: Context, bgColor: Int, textColor: Int, radius: Int) {
        this.mContext = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
                      y: Int, bottom: Int, paint: Paint) {
        val color = paint.color;
        paint.color = bgColor;

        //绘制圆角矩形  
        val rectF = RectF(x, top + ScreenUtils.px2dp(3).toFloat(), x + paint.measureText(
                text, start, end).toInt() + ScreenUtils.px2dp(16), top + ScreenUtils.dip2px(23f).toFloat())
        // A radius of 0 falls back to px2dp(27); any other value goes through px2dp for both
        // corner radii. The rectangle runs from px2dp(3) to dip2px(23f) below the line top, a
        // fixed height that does not depend on the font.
        canvas.drawRoundRect(rectF, if (this.radius == 0) ScreenUtils.px2dp(27).toFloat() else ScreenUtils.px2dp(
                this.radius).toFloat(), if (this.radius == 0) ScreenUtils.px2dp(27).toFloat() else ScreenUtils.px2dp(
                this.radius).toFloat(), paint)

        // 绘制文字  
        paint.color = textColor;
        // The text sits on the line's own baseline, not centred within the rectangle.
        canvas.drawText(text, start, end, x + ScreenUtils.px2dp(8), y.toFloat(), paint);
        // 恢复画笔的颜色 防止背景颜色污染  
        paint.color = color;
    }

    /**
     * This width has to match the rectangle width computed in draw; otherwise the background would
     * overlap or fall short of the text that follows.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt() + ScreenUtils.px2dp(16);
    }
}

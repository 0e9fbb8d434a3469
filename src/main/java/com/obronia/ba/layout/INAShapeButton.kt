/*
 * A button whose background is built in code from styled attributes. Fill, pressed fill, stroke
 * colour, stroke width and corner radius are read once in init and turned into two rounded
 * GradientDrawables inside a StateListDrawable. Missing colours fall back to app colour resources
 * and the radius falls back to 6 dp. The stroke is drawn only when its width is positive. Text is
 * centred, not upper-cased, and gets a default colour only when the XML sets none.
 */
package com.obronia.ba.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.obronia.ba.R

/**
 * 形状按钮：背景由属性画出（填充色、按下色、描边、圆角），不用 drawable 文件
 */
class INAShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.INAShapeButton)
        val solid = ta.getColor(
            R.styleable.INAShapeButton_anShapeSolidColor,
            ContextCompat.getColor(context, R.color.anShapeSolid)
        )
        val pressed = ta.getColor(
            R.styleable.INAShapeButton_anShapePressedColor,
            ContextCompat.getColor(context, R.color.anShapePressed)
        )
        val strokeColor = ta.getColor(R.styleable.INAShapeButton_anShapeStrokeColor, 0)
        val strokeWidth = ta.getDimensionPixelSize(R.styleable.INAShapeButton_anShapeStrokeWidth, 0)
        val radius = ta.getDimension(R.styleable.INAShapeButton_anShapeRadius, 6 * density)
        ta.recycle()

        val states = StateListDrawable()
        // The pressed entry must be added before the empty state set, because a StateListDrawable
        // uses the first entry that matches, and the empty set matches every state.
        states.addState(
            intArrayOf(android.R.attr.state_pressed),
            shape(pressed, strokeColor, strokeWidth, radius)
        )
        states.addState(intArrayOf(), shape(solid, strokeColor, strokeWidth, radius))
        background = states
        // Checks the raw XML attribute, so a text colour written on the tag is kept; a colour that
        // comes only from a style is not seen here and is replaced.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(ContextCompat.getColor(context, R.color.anShapeText))
        }
        gravity = Gravity.CENTER
        isAllCaps = false
    }

    private fun shape(color: Int, strokeColor: Int, strokeWidth: Int, radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setColor(color)
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}

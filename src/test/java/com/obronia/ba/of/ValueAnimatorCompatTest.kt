/*
 * Checks two small graphics helpers with Robolectric's native graphics. ValueAnimatorCompat,
 * backed by its Impl, runs an int animation from 0 to 10 through to its end once the main looper
 * is idled, reporting start and end but no cancel. RoundBackgroundSpan1 measures wider than its
 * text, paints its background colour, and leaves the paint's colour as it was.
 */
package com.obronia.ba.of

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.obronia.ba.ee.AnimatorUpdateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ValueAnimatorCompatTest {

    @Test
    fun animatorRunsThroughItsValuesAndReportsTheEnd() {
        // The wrapper takes its Impl in the constructor; the duration set through it is read back
        // through it below.
        val animator = ValueAnimatorCompat(ValueAnimatorCompatImpl())
        animator.setIntValues(0, 10)
        animator.setDuration(200)
        assertEquals(200L, animator.duration)
        val values = ArrayList<Int>()
        val events = ArrayList<String>()
        animator.setUpdateListener(object : AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimatorCompat) {
                values.add(animator.animatedIntValue)
            }
        })
        animator.setListener(object : ValueAnimatorCompat.AnimatorListener {
            override fun onAnimationStart(animator: ValueAnimatorCompat) {
                events.add("start")
            }

            override fun onAnimationEnd(animator: ValueAnimatorCompat) {
                events.add("end")
            }

            override fun onAnimationCancel(animator: ValueAnimatorCompat) {
                events.add("cancel")
            }
        })
        animator.start()
        // A single idle of the main looper is expected to carry the 200 ms animation through to
        // its end.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "end"), events)
        assertEquals(10, values.last())
        assertEquals(1f, animator.animatedFraction)
    }

    @Test
    fun roundSpansPadTheTextAndPaintTheirBackground() {
        val context = RuntimeEnvironment.getApplication()
        val paint = Paint().apply { textSize = 20f }
        val text = "标签"
        val textWidth = paint.measureText(text).toInt()
        val span1 = RoundBackgroundSpan1(context, Color.RED, Color.WHITE)
        // The span's size must exceed the bare text width, because of the padding it adds.
        assertTrue(span1.getSize(paint, text, 0, text.length, null) > textWidth)
        val bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)
        // Draws at x 0 with top 0, baseline 40 and bottom 60 onto a 200 by 60 bitmap.
        span1.draw(Canvas(bitmap), text, 0, text.length, 0f, 0, 40, 60, paint)
        // The sample point is half of textWidth plus 16, 8 pixels down, inside the painted
        // background; with a textWidth of 40 that is x 28.
        assertEquals(Color.RED, bitmap.getPixel((textWidth + 16) / 2, 8))
        // 画笔颜色还原
        assertEquals(Paint().color, paint.color)
    }
}

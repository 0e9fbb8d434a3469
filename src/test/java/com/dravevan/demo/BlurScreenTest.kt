/*
 * Opens BlurActivity under Robolectric with native graphics, so bitmaps hold real pixels. It
 * checks that the displayed image is blurred by counting middle-row pixels that match neither
 * source colour.
 */
package com.dravevan.demo

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.dravevan.demo.activity.BlurActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurScreenTest {

    @Test
    fun showsTheShippedImageBlurred() {
        val image = Robolectric.buildActivity(BlurActivity::class.java).setup().get().binding.imageView
        // Waits up to 250 × 20 ms, five seconds in all. The main looper is idled each time so an
        // asynchronously posted result can set the drawable.
        for (i in 0 until 250) {
            if (image.drawable != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // The source is a yellow square on dark blue: sharp, a row holds almost only those two
        // colours; blurred, its edges fade over many pixels.
        fun near(pixel: Int, color: Int) = abs(Color.red(pixel) - Color.red(color)) < 8 &&
            abs(Color.green(pixel) - Color.green(color)) < 8 && abs(Color.blue(pixel) - Color.blue(color)) < 8
        val row = bitmap.height / 2
        val mixed = (0 until bitmap.width).count {
            val pixel = bitmap.getPixel(it, row)
            !near(pixel, 0xFFFDD835.toInt()) && !near(pixel, 0xFF1A237E.toInt())
        }
        // A pixel counts as mixed when it is 8 or more away from each colour in at least one
        // channel. A 400-pixel row needs more than 50 such pixels.
        assertTrue("mixed pixels: $mixed of ${bitmap.width}", mixed > bitmap.width / 8)
    }
}

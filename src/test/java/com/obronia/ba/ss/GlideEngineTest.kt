/*
 * Drives GlideEngine's loaders, its ratio and fixed-size helpers, PictureView's full-screen
 * loading and the blur helpers on a Robolectric activity with native graphics. Each test puts a
 * view into a root set as the activity's content, starts a load, and then polls with await. await
 * advances the main looper in 50 ms steps while Glide decodes on other threads, until the
 * condition holds or about five seconds pass. The test then checks the view's drawable, its layout
 * params, or pixels of the result.
 */
package com.obronia.ba.ss

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.R
import com.obronia.ba.ee.RatioBitmapCallback
import com.obronia.ba.layout.PictureView
import com.obronia.ba.util.BitmapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideEngineTest {
    /**
     * The AppCompat theme is set before setup, because the activity cannot be created without it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()
    /**
     * A PNG from the test assets; the ratio test shows it decodes 64 pixels wide with a ratio of
     * 1.
     */
    private val asset = "file:///android_asset/demo/cover_red.png"

    /**
     * Each call replaces the activity content with a new 100 by 100 frame holding the view, so
     * only the latest view stays attached.
     */
    private fun imageView(): ImageView {
        val iv = ImageView(activity)
        val root = FrameLayout(activity)
        root.addView(iv, ViewGroup.LayoutParams(100, 100))
        activity.setContentView(root)
        return iv
    }

    /** Glide 在后台线程解码后回到主线程 */
    private fun await(done: () -> Boolean) {
        // Runs at most 100 rounds of 50 ms looper time plus a 50 ms sleep, about five seconds. On
        // timeout it returns without signalling, so the caller's assertion reports the failure.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The condition is checked again after waiting, since await does not report whether it timed
     * out.
     */
    private fun loaded(iv: ImageView): Boolean {
        await { iv.drawable is BitmapDrawable }
        return iv.drawable is BitmapDrawable
    }

    @Test
    fun eachLoaderPutsAnImageIntoItsView() {
        // Each overload is tried in turn, with a resource or the asset, with and without
        // placeholder or error drawables, and with numeric arguments. The index in the assertion
        // message names the loader that failed.
        val loaders = listOf<(ImageView) -> Unit>(
            { GlideEngine.load(it, R.mipmap.base_image_music) },
            { GlideEngine.load(it, asset) },
            { GlideEngine.load(it, asset, R.drawable.bgerror) },
            { GlideEngine.load(it, R.mipmap.base_image_music, 50) },
            { GlideEngine.load(it, asset, 50, R.drawable.bgerror, R.drawable.bgerror) },
            { GlideEngine.loadRound(it, asset, 8) },
            { GlideEngine.loadCircle(it, asset) },
            { GlideEngine.loadCircle(it, R.mipmap.base_image_music) },
            { GlideEngine.loadCorner(it, asset, 8) },
            { GlideEngine.loadCorner(it, R.mipmap.base_image_music, 8) },
            { GlideEngine.loadFrame(it, asset) }
        )
        loaders.forEachIndexed { index, load ->
            val iv = imageView()
            load(iv)
            assertTrue("loader $index", loaded(iv))
        }
    }

    @Test
    fun circleLoaderCutsTheCorners() {
        val iv = imageView()
        GlideEngine.loadCircle(iv, asset)
        assertTrue(loaded(iv))
        val bitmap = (iv.drawable as BitmapDrawable).bitmap
        // The corner pixel is fully transparent and the centre fully opaque, so the image was
        // clipped to a circle.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
    }

    @Test
    fun ratioHelpersSizeTheViewFromTheImage() {
        var gotRatio = 0f
        var size = 0
        // The callback reports the decoded width and the ratio; 64 and 1 mean the asset is square.
        GlideEngine.getRatioBitmap(imageView(), asset, object : RatioBitmapCallback {
            override fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float) {
                size = bWidth
                gotRatio = ratio
            }
        })
        await { size != 0 }
        assertEquals(64, size)
        assertEquals(1f, gotRatio)

        val fixWidth = imageView()
        // With the width fixed at 40, the square asset's layout height also becomes 40, keeping
        // the ratio.
        GlideEngine.loadFixWidth(fixWidth, asset, 40)
        await { fixWidth.drawable != null }
        assertEquals(40, fixWidth.layoutParams.width)
        assertEquals(40, fixWidth.layoutParams.height)

        val fixHeight = imageView()
        // Only the fixed height of 80 is checked here.
        GlideEngine.loadFixHeight(fixHeight, asset, 80)
        await { fixHeight.drawable != null }
        assertEquals(80, fixHeight.layoutParams.height)
    }

    @Test
    fun pictureViewFillsTheScreen() {
        val picture = PictureView(activity)
        val root = FrameLayout(activity)
        root.addView(picture, ViewGroup.LayoutParams(10, 10))
        activity.setContentView(root)
        // The second argument chooses between the two cases below: true fills the screen fully,
        // false fits the image to the width.
        picture.loadMatrixFixed(asset, false)
        await { picture.drawable != null }
        val metrics = activity.resources.displayMetrics
        // The view grows from 10 by 10 to the full screen, and the drawable is scaled to the
        // screen width.
        assertEquals(metrics.widthPixels, picture.layoutParams.width)
        assertEquals(metrics.heightPixels, picture.layoutParams.height)
        assertEquals(metrics.widthPixels, picture.drawable.intrinsicWidth)

        // full out, a small portrait image is scaled to cover the screen's width
        val small = PictureView(activity)
        activity.setContentView(small, ViewGroup.LayoutParams(10, 10))
        // A quarter of the screen wide and half as tall, so smaller than the screen in both
        // directions, yet when filling fully it still comes back as wide as the screen.
        small.loadMatrixFixed(pngFile("small.png", metrics.widthPixels / 4, metrics.heightPixels / 2), true)
        await { small.drawable != null }
        assertEquals(metrics.widthPixels, small.drawable.intrinsicWidth)

        // fitted to the width, an image taller than the screen is moved up by half the excess
        val tall = PictureView(activity)
        activity.setContentView(tall, ViewGroup.LayoutParams(10, 10))
        // A quarter as wide as the screen and as tall as it. For example, on a 480 by 800 screen
        // the 120 by 800 image scaled to width 480 is 3200 tall, so the shift is (800 - 3200) / 2
        // = -1200.
        tall.loadMatrixFixed(pngFile("tall.png", metrics.widthPixels / 4, metrics.heightPixels), false)
        await { tall.drawable != null }
        val shift = FloatArray(9).also { tall.imageMatrix.getValues(it) }[Matrix.MTRANS_Y]
        // A tolerance of 2 pixels allows for rounding when scaling.
        assertEquals((metrics.heightPixels - tall.drawable.intrinsicHeight) / 2f, shift, 2f)
        assertTrue(shift < 0)
    }

    /**
     * Writes a blank PNG of the given size into the cache directory and returns its path for
     * loading.
     */
    private fun pngFile(name: String, width: Int, height: Int): String {
        val file = File(activity.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.absolutePath
    }

    @Test
    fun blurSoftensTheEdgeBetweenTwoColours() {
        val source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        // The left half is black and the right half white, so column 10 is the first white column.
        for (x in 0 until 20) for (y in 0 until 20) {
            source.setPixel(x, y, if (x < 10) Color.BLACK else Color.WHITE)
        }
        // After blurring, the edge pixel's red value must be strictly between 0 and 255, while
        // column 0, ten pixels from the edge, stays 0.
        val blurred = BitmapUtils.blur(source, 3)
        val edge = Color.red(blurred.getPixel(10, 10))
        assertTrue(edge in 1..254)
        assertEquals(0, Color.red(blurred.getPixel(0, 10)))

        val frame = View(activity)
        val cover = View(activity)
        val root = FrameLayout(activity)
        root.addView(frame, ViewGroup.LayoutParams(40, 40))
        root.addView(cover, ViewGroup.LayoutParams(40, 40))
        activity.setContentView(root)
        // The blurred result is expected on cover as a background, and it must differ from frame's
        // background.
        GlideEngine.blur(frame, cover, R.mipmap.base_image_music, 4)
        await { cover.background != null }
        assertNotNull(cover.background)
        assertNotEquals(frame.background, cover.background)
    }
}

package com.obronia.ba.dialog

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.R
import com.obronia.ba.ee.OnSmartClickListener
import com.obronia.ba.md.DialogMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadingDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun confirmDialogShowsItsTextsAndTheButtonHandsOnTheMode() {
        val mode = DialogMode(1)
        mode.title = "温馨提示"
        mode.content = "内容<font color=\"#ADFF2F\">高亮</font>"
        mode.btnTitle = "前往"
        val dialog = LoadingDialog(activity, mode)
        var clicked: DialogMode? = null
        dialog.setOnSmartClickListener(object : OnSmartClickListener<DialogMode> {
            override fun invoke(item: DialogMode) {
                clicked = item
            }
        })
        dialog.show()
        idle()
        assertEquals("温馨提示", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.tvTitle)!!.visibility)
        assertEquals("内容高亮", dialog.findViewById<TextView>(R.id.tvText)!!.text.toString())
        val button = dialog.findViewById<TextView>(R.id.btnBottom)!!
        assertEquals("前往", button.text.toString())
        button.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertSame(mode, clicked)
    }

    @Test
    fun notCancelableConfirmIgnoresTheOutsideTap() {
        val mode = DialogMode(1)
        mode.content = "不可取消"
        mode.cancelable = false
        val dialog = LoadingDialog(activity, mode)
        dialog.show()
        idle()
        dialog.findViewById<View>(R.id.frameLayout)!!.performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.frameCancel)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingDialogShowsTheCurrentTipsAndRunningDots() {
        val mode = DialogMode(0)
        mode.content = "第一次"
        val dialog = LoadingDialog(activity, mode)
        dialog.show()
        idle()
        assertEquals("第一次", dialog.findViewById<TextView>(R.id.tvText)!!.text.toString())
        // the dots run on a one-second timer: wait for it, at most five seconds
        val dots = dialog.findViewById<TextView>(R.id.tvSpeedPoint)!!
        for (i in 0 until 50) { if (dots.text.startsWith("•")) break; Thread.sleep(100); idle() }
        assertTrue(dots.text.startsWith("•"))
        dialog.dismiss()
        // dismissed, the dot timer stops
        dots.text = ""
        for (i in 0 until 20) { Thread.sleep(100); idle() }
        assertEquals("", dots.text.toString())
        mode.content = "第二次"
        dialog.show()
        idle()
        assertEquals("第二次", dialog.findViewById<TextView>(R.id.tvText)!!.text.toString())
        // shown again, the dots run again
        for (i in 0 until 50) { if (dots.text.startsWith("•")) break; Thread.sleep(100); idle() }
        assertTrue(dots.text.startsWith("•"))
        dialog.dismiss()
    }

    @Test
    fun imageDialogLoadsItsImageAndRotatesIt() {
        val mode = DialogMode(2)
        mode.ivIdRes = R.mipmap.base_image_music
        val dialog = LoadingDialog(activity, mode)
        dialog.show()
        val iv = dialog.findViewById<ImageView>(R.id.iv)!!
        assertNotNull(iv.animation)
        // Glide 在后台线程解码，再回到主线程
        for (i in 0 until 100) {
            idle()
            if (iv.drawable is BitmapDrawable) break
            Thread.sleep(50)
        }
        // 布局里的占位是 shape，加载到的是位图
        assertTrue(iv.drawable is BitmapDrawable)
    }
}

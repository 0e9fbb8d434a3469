package com.obronia.ba.layout

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.R
import com.obronia.ba.ee.OnBarrageClickListener
import com.obronia.ba.md.Barrage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class INABarrageViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    /** 按帧推进时钟 */
    private fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 16L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
    }

    /** 宽 300、高 100 的弹幕视图（3 条弹道）；动画帧只随时钟推进 */
    private fun barrageView(): INABarrageView {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val view = INABarrageView(activity)
        val root = FrameLayout(activity)
        root.addView(view, ViewGroup.LayoutParams(300, 100))
        activity.setContentView(root)
        idle(100)
        assertEquals(300, view.width)
        return view
    }

    private fun text(content: String) = Barrage("text").apply {
        setBackground(R.drawable.base_bg_pressed)
        this.content = content
    }

    @Test
    fun barragesAreLaidOnLanesAndMoveAcrossUntilRemoved() {
        val view = barrageView()
        val adapter = view.obtainBarrageAdapter()
        adapter.addBarrage(text("一"))
        val image = Barrage("image_text")
        image.setPrimaryIvId(R.mipmap.base_image_music)
        image.setFillBarrageWidth(true)
        image.setPatchBarrageWidth(20)
        image.content = "二"
        adapter.addBarrage(image)
        idle(10)
        assertEquals(2, view.childCount)
        val first = view.getChildAt(0)
        val second = view.getChildAt(1)
        assertEquals("一", first.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        assertEquals(ImageViewVisible, second.findViewById<ImageView>(R.id.ivPrimary)!!.visibility)
        // 不同弹道
        assertTrue((first.layoutParams as FrameLayout.LayoutParams).topMargin !=
                (second.layoutParams as FrameLayout.LayoutParams).topMargin)
        val start = first.translationX
        idle(2000)
        assertTrue(first.translationX < start)
        idle(20000)
        assertEquals(0, view.childCount)
    }

    @Test
    fun busyLanesQueueTheRest() {
        val view = barrageView()
        val adapter = view.obtainBarrageAdapter()
        for (i in 0 until 5) adapter.addBarrage(text("弹幕$i"))
        idle(10)
        // 3 条弹道，其余排队
        assertEquals(3, view.childCount)
        idle(4000)
        assertTrue(view.childCount > 3)
    }

    @Test
    fun clickReportsTheBarrageAndPauseStopsTheMove() {
        val view = barrageView()
        val adapter = view.obtainBarrageAdapter()
        var clicked: Barrage? = null
        adapter.setBarrageClickListener(object : OnBarrageClickListener {
            override fun onClick(barrage: Barrage) {
                clicked = barrage
            }
        })
        val barrage = text("点我")
        adapter.addBarrage(barrage)
        idle(500)
        val item = view.getChildAt(0)
        item.performClick()
        assertSame(barrage, clicked)
        view.pause()
        val x = item.translationX
        idle(1000)
        assertEquals(x, item.translationX)
        adapter.addBarrage(text("暂停后"))
        idle(200)
        assertEquals(1, view.childCount)
    }

    companion object {
        private const val ImageViewVisible = android.view.View.VISIBLE
    }
}

/*
 * Tests StickActivity's index buttons and the three demo screens they lead to. nextScreen() takes
 * the class name of the next started intent, or null when nothing was started. rowTexts() scrolls
 * to each row and idles so its holder is bound, then collects the text of one view id from every
 * row. Barrage and load-more checks watch view-hierarchy changes and a private SmartRefreshLayout
 * flag.
 */
package com.dravevan.demo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.dravevan.demo.activity.StickActivity
import com.dravevan.demo.activity.stick.StickMountActivity
import com.dravevan.demo.activity.stick.StickSimpleActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StickScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Scrolling to each position and idling 50 ms binds a holder for it; otherwise the !! on a
     * null view holder throws.
     */
    private fun rowTexts(recyclerView: androidx.recyclerview.widget.RecyclerView, id: Int) =
        (0 until recyclerView.adapter!!.itemCount).map {
            recyclerView.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id)!!.text.toString()
        }

    @Test
    fun indexButtonsOpenTheDemos() {
        val stick = Robolectric.buildActivity(StickActivity::class.java).setup().get()
        stick.binding.inaBtn1.performClick()
        assertEquals(StickSimpleActivity::class.java.name, nextScreen())

        // Button 2 shows its toast at once but starts FullscreenActivity only after a delay, so
        // the queue is empty right after the click and filled after one second.
        stick.binding.inaBtn2.performClick()
        assertEquals("TAB + recyclerView", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(FullscreenActivity::class.java.name, nextScreen())

        // Buttons 3, 4 and 5 all open StickMountActivity.
        for (button in listOf(stick.binding.inaBtn3, stick.binding.inaBtn4, stick.binding.inaBtn5)) {
            button.performClick()
            assertEquals(StickMountActivity::class.java.name, nextScreen())
        }
        // Button 6 only shows a toast and starts nothing.
        stick.binding.inaBtn6.performClick()
        assertEquals("返回上个界面，即为实现瀑布流的布局情景案例", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen())
    }

    @Test
    fun simpleScreenListsRowsRunsBarragesAndFollowsTheHeader() {
        val controller = Robolectric.buildActivity(StickSimpleActivity::class.java).setup()
        val screen = controller.get()
        // The rows are "测试0" through "测试19", twenty in all.
        assertEquals((0..19).map { "测试$it" }, rowTexts(screen.binding.recyclerView, com.obronia.ol.R.id.tvName))
        screen.binding.recyclerView.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        screen.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("点击列表3", ShadowToast.getTextOfLatestToast())

        // The timer thread posts barrages; each one crosses the view and is removed again.
        var shown = 0
        var removed = 0
        screen.binding.inaBarrageView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { shown++ }
            override fun onChildViewRemoved(parent: View?, child: View?) { removed++ }
        })
        // The barrage timer posts from another thread, so each round sleeps 20 ms of real time and
        // then runs 100 ms of looper time, up to 250 rounds.
        for (i in 0 until 250) {
            if (shown > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(shown > 0)
        // Twenty seconds of looper time lets at least one barrage finish crossing and be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(removed > 0)

        // Collapsing the app bar without animation fires the offset change at once, and the top
        // play text follows it.
        screen.binding.appBarLayout.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("立即播放-", screen.binding.tvTopPlay.text.toString())

        // Takes the screen through pause, stop and destroy; the screen's isStopped() must then
        // return true.
        controller.pause().stop().destroy()
        assertTrue(screen.isStopped())
    }

    @Test
    fun mountScreenListsRowsAndLoadsMoreOnlyAtTheBottom() {
        val screen = Robolectric.buildActivity(StickMountActivity::class.java).setup().get()
        assertEquals((0..19).map { "测试$it" }, screen.adapter.data.map { it.title })
        val refresh = screen.binding.smartRefreshLayout
        // Reads SmartRefreshLayout's private mEnableLoadMore flag, which the screen toggles by
        // scroll position.
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }
        val scrollView = screen.binding.scrollView
        // The largest scroll offset is the content height minus the viewport height; for example,
        // 3000 minus 1920 gives 1080, the bottom.
        scrollView.scrollTo(0, scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight)
        assertTrue(loadMore.getBoolean(refresh))
        scrollView.scrollTo(0, 0)
        assertEquals(false, loadMore.getBoolean(refresh))

        // otherActive leads to StickActivity after one second of looper time.
        screen.otherActive(scrollView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(StickActivity::class.java.name, nextScreen())
    }

    @Test
    fun fullscreenScreenShowsTabsAndRowsFullScreen() {
        val screen = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        // The FLAG_FULLSCREEN bit must be set in the window's attributes.
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertEquals(3, screen.binding.tabContent.tabCount)
        // These rows are read from the description view rather than tvName.
        assertEquals((0..19).map { "测试$it" }, rowTexts(screen.binding.recyclerView, com.obronia.ol.R.id.description))
    }
}

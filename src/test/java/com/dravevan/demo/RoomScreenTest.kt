/*
 * Tests RoomActivity's eight buttons against the DAO from AppDatabase and the adapter's list, and
 * the HTTP index's three buttons that lead to ExampleActivity's list. tap() resets DoubleUtils'
 * fast-click clock and advances the looper 1 s, so each click counts. Row counts are measured from
 * start, the size read before any button is pressed, because the database may already hold rows.
 */
package com.dravevan.demo

import android.os.Looper
import android.widget.TextView
import com.dravevan.demo.activity.HttpActivity
import com.dravevan.demo.activity.RoomActivity
import com.dravevan.demo.activity.eg.ExampleActivity
import com.dravevan.demo.activity.http.DownloadActivity
import com.dravevan.demo.activity.http.HttpNetActivity
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.util.DoubleUtils
import org.junit.Assert.assertEquals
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
class RoomScreenTest {

    /** Clicks spaced past DoubleUtils' fast-click window, timed from this test's own clock. */
    private fun tap(button: android.view.View) {
        // This call makes now the last click time, and the one-second advance after it puts the
        // tap past the window whatever earlier taps did.
        DoubleUtils.isFastClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
    }

    @Test
    fun roomButtonsWriteReadAndShowTheTable() {
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        val b = screen.binding
        val dao = AppDatabase.getAppDao()
        fun shown() = screen.adapter.data.map { it.ext }
        val start = dao.doFindAll().size

        // With the edit text empty, the insert is refused and the row count stays at start.
        tap(b.inaBtn1)
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(start, dao.doFindAll().size)

        b.editText.setText("你好")
        tap(b.inaBtn1)
        // This second click follows the tap at once, inside the fast-click window, and the
        // asserted count still rises by only one.
        b.inaBtn1.performClick()
        assertEquals("插入成功", ShadowToast.getTextOfLatestToast())
        assertEquals(start + 1, dao.doFindAll().size)
        assertEquals("你好", shown().last())

        tap(b.inaBtn2)
        // The batch result is read after another second of looper time, so the posted work has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("批量插入成功", ShadowToast.getTextOfLatestToast())
        // The batch appends thirty rows whose ext runs from "1中国" to "30中国" in order.
        assertEquals((1..30).map { "${it}中国" }, shown().takeLast(30))

        tap(b.inaBtn3)
        // The count is start + 31: one single insert plus thirty from the batch.
        assertEquals("查询成功：size=${start + 31}", ShadowToast.getTextOfLatestToast())
        tap(b.inaBtn4)
        // Button 4 queries the row with id 1, and button 5 rewrites the ext of id 2.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("查询成功：id=1;"))
        tap(b.inaBtn5)
        assertEquals("我是更新数据", dao.getOne(2)?.ext)
        assertTrue("我是更新数据" in shown())
        tap(b.inaBtn6)
        // Button 6 sets the same ext on every shown row.
        assertTrue(shown().all { it == "6.9.6" })
        tap(b.inaBtn7)
        // Button 7 deletes id 1, so the shown list drops to start + 30.
        assertEquals(null, dao.getOne(1))
        assertEquals(start + 30, shown().size)
        // Button 8 clears everything, so the query button then reports an empty database.
        tap(b.inaBtn8)
        assertEquals(emptyList<String>(), shown())
        tap(b.inaBtn3)
        assertEquals("查询成功：数据库无内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exampleListIsReachedFromTheHttpIndexAndAnswersRowTaps() {
        val index = Robolectric.buildActivity(HttpActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        index.binding.inaBtn1.performClick()
        assertEquals(HttpNetActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        index.binding.inaBtn2.performClick()
        assertEquals(DownloadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        index.binding.inaBtn3.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ExampleActivity::class.java.name, intent.component!!.className)

        // The captured intent is passed on, so ExampleActivity starts with the same extras the
        // index put in it.
        val screen = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()
        val list = screen.binding.recyclerView
        assertEquals(30, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("成都欢迎你1", row.findViewById<TextView>(com.obronia.ol.R.id.tvName)!!.text.toString())
        row.findViewById<TextView>(com.obronia.ol.R.id.tvName)!!.performClick()
        assertEquals("成都欢迎你1", ShadowToast.getTextOfLatestToast())
        // Tapping the name shows the row's name as a toast, while tapping the content shows a
        // different, fixed text.
        row.findViewById<TextView>(com.obronia.ol.R.id.tvContent)!!.performClick()
        assertEquals("Bgwan", ShadowToast.getTextOfLatestToast())
    }
}

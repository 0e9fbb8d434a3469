package com.obronia.ba.dialog

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.obronia.ba.R
import com.obronia.ba.layout.INAWheelView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PickerDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** 手指在滚轮上慢慢向上拖动 items 项后松开 (不产生惯性) */
    private fun drag(dialog: PickerDialog<*>, id: Int, items: Int) {
        val wheel = dialog.findViewById<INAWheelView>(id)
        val y = 300f
        val dy = wheel.getItemHeight() * items
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10f, y - dy, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10f, y - dy, 0))
    }

    private fun submitAndCheckDismissed(dialog: PickerDialog<*>) {
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(activity.findViewById<View>(R.id.outMostView))
    }

    private fun date(y: Int, m: Int, d: Int, h: Int, min: Int): Date =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min) }.time

    @Test
    fun optionsPickerGivesTheLinkedItemsPicked() {
        val dialog = PickerDialog<String>(activity)
        dialog.setPicker(
            listOf("A", "B"),
            listOf(listOf("A1", "A2"), listOf("B1", "B2", "B3")),
            listOf(listOf(listOf("a11"), listOf("a21")), listOf(listOf("b11"), listOf("b21"), listOf("b31", "b32"))),
            true
        )
        var picked: IntArray? = null
        dialog.setOnOptionsSelectListener(object : PickerDialog.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int) {
                picked = intArrayOf(options1, option2, options3)
            }
        })
        dialog.show()
        assertNotNull(activity.findViewById<View>(R.id.outMostView))
        drag(dialog, R.id.options1, 1)
        drag(dialog, R.id.options2, 2)
        drag(dialog, R.id.options3, 1)
        submitAndCheckDismissed(dialog)
        assertArrayEquals(intArrayOf(1, 2, 1), picked)
    }

    @Test
    fun addressPickerGivesProvinceCityAreaFromTheAsset() {
        var picked = listOf<String>()
        val listener = object : PickerDialog.OnCitySelectListener {
            override fun onCitySelect(code: String, province: String, city: String, area: String) {
                picked = listOf(code, province, city, area)
            }
        }
        val dialog = PickerDialog<String>(activity, 1)
        dialog.setOnCitySelectListener(listener)
        dialog.show()
        drag(dialog, R.id.options1, 1)
        drag(dialog, R.id.options2, 1)
        drag(dialog, R.id.options3, 2)
        submitAndCheckDismissed(dialog)
        assertEquals(listOf("广东省深圳市南山区", "广东省", "深圳市", "南山区"), picked)

        val beijing = PickerDialog<String>(activity, 1)
        beijing.setOnCitySelectListener(listener)
        beijing.setSelectOptions(0, 0, 1)
        beijing.show()
        submitAndCheckDismissed(beijing)
        assertEquals(listOf("北京市西城区", "北京市", "市辖区", "西城区"), picked)

        // option 4 shows the three levels as well
        val four = PickerDialog<String>(activity, 1, 4)
        four.setOnCitySelectListener(listener)
        four.setSelectOptions(0, 0, 2)
        four.show()
        submitAndCheckDismissed(four)
        assertEquals(listOf("北京市朝阳区", "北京市", "市辖区", "朝阳区"), picked)
    }

    @Test
    fun datePickerGivesThePickedDate() {
        var picked: Pair<String, Date>? = null
        val dialog = PickerDialog<Any>(activity, 2, 5)
        dialog.setOnTimeSelectListener(object : PickerDialog.OnTimeSelectListener {
            override fun onTimeSelect(dateStr: String, date: Date) {
                picked = dateStr to date
            }
        })
        dialog.setRange(2020, 2030)
        dialog.setTime(date(2024, 1, 31, 10, 5))
        dialog.show()
        // January 31 -> February: the day wheel keeps to February's 29 days of 2024
        drag(dialog, R.id.month, 1)
        submitAndCheckDismissed(dialog)
        assertEquals("2024-2-29 10:5", picked!!.first)
        assertEquals(date(2024, 2, 29, 10, 5), picked!!.second)

        // The first year and the first day of the wheels
        val first = PickerDialog<Any>(activity, 2, 5)
        first.setOnTimeSelectListener(object : PickerDialog.OnTimeSelectListener {
            override fun onTimeSelect(dateStr: String, date: Date) {
                picked = dateStr to date
            }
        })
        first.setRange(2020, 2030)
        first.setTime(date(2020, 3, 1, 8, 0))
        first.show()
        submitAndCheckDismissed(first)
        assertEquals(date(2020, 3, 1, 8, 0), picked!!.second)
    }

    @Test
    fun cancelDismissesWithoutAnswer() {
        val dialog = PickerDialog<String>(activity)
        dialog.setPicker(listOf("A", "B"))
        var called = false
        dialog.setOnOptionsSelectListener(object : PickerDialog.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int) {
                called = true
            }
        })
        dialog.show()
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(activity.findViewById<View>(R.id.outMostView))
        assertEquals(false, called)
    }
}

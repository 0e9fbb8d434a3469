/*
 * Builds a year-month-day-hour-minute picker from five INAWheelView children of the given view and
 * reads the chosen value back as text. setPicker must run first: it finds the wheels, gives each
 * its number range and start position, and attaches year and month listeners that rebuild the day
 * wheel's range when the month length changes. The time getter turns wheel indexes back into
 * calendar values using startYear. setTextSize also applies the visibility layout chosen by
 * option.
 */
package com.obronia.ba.layout.pick

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obronia.ba.R
import com.obronia.ba.ee.OnSmartClickListener
import com.obronia.ba.layout.INAWheelView
import java.util.Calendar

/**
 * 时间
 */
internal class DateOptions constructor(var view: View, option: Int? = 3) {
    /**
     * The wheels are found only in setPicker, so they stay null until it runs, and every method
     * that uses !! on them throws before then.
     */
    private var wheelViewYear: INAWheelView? = null
    private var wheelViewMonth: INAWheelView? = null
    private var wheelViewDay: INAWheelView? = null
    private var wheelViewHours: INAWheelView? = null
    private var wheelViewMins: INAWheelView? = null
    /**
     * Set these before setPicker, because the year wheel's range and index use them. With
     * startYear 1930, index 0 means 1930 and index 94 means 2024.
     */
    var startYear = 1930
    var endYear = 2030
    /**
     * Selects which wheels controlWheelNum hides. Its only effect comes through setTextSize.
     */
    var option: Int? = null

    init {
        this.option = option
        initOptionDate(view)
    }

    /**
     * Only replaces the view. Wheels already found stay bound to the old view until setPicker runs
     * again.
     */
    fun initOptionDate(view: View) {
        this.view = view
    }

    fun setLoop(loop: Boolean) {
        wheelViewYear!!.setLoop(loop)
        wheelViewMonth!!.setLoop(loop)
        wheelViewDay!!.setLoop(loop)
        wheelViewHours!!.setLoop(loop)
        wheelViewMins!!.setLoop(loop)
    }

    /**
     * Fields are not zero-padded. For example, year index 94, month index 2, day index 4, hour 9
     * and minute 7 give "2024-3-5 9:7".
     */
    val time: String
        get() {
            val year = wheelViewYear!!.currentItem
            var month = wheelViewMonth!!.currentItem
            var day = wheelViewDay!!.currentItem
            var fyear = startYear + year
            var fmonth = month + 1
            var fday = day + 1
            val fhour = wheelViewHours!!.currentItem
            return fyear.toString() + "-" + fmonth + "-" + fday + " " + fhour + ":" + wheelViewMins!!.currentItem
        }

    /**
     * Same as the full setPicker, with hour and minute both starting at 0.
     */
    fun setPicker(year: Int, month: Int, day: Int) {
        setPicker(year, month, day, 0, 0)
    }

    /**
     * 设置各滚轮单位文字的显示模式
     *
     * @param labelMode 0 显示单位, 4 显示空白占位, 其他不显示
     */
    fun visibleLabels(labelMode: Int) {
        // All five wheels get the same mode, so setPicker must already have run.
        val context = view.context
        when (labelMode) {
            0 -> wheelViewYear!!.setLabel(context.getString(R.string.an_year))
            4 -> wheelViewYear!!.setLabel("  ")
            else -> wheelViewYear!!.setLabel("")
        }
        when (labelMode) {
            0 -> wheelViewMonth!!.setLabel(context.getString(R.string.an_month))
            4 -> wheelViewMonth!!.setLabel("  ")
            else -> wheelViewMonth!!.setLabel("")
        }
        when (labelMode) {
            0 -> wheelViewDay!!.setLabel(context.getString(R.string.an_day))
            4 -> wheelViewDay!!.setLabel("  ")
            else -> wheelViewDay!!.setLabel("")
        }
        when (labelMode) {
            0 -> wheelViewHours!!.setLabel(context.getString(R.string.an_hours))
            4 -> wheelViewHours!!.setLabel("  ")
            else -> wheelViewHours!!.setLabel("")
        }
        when (labelMode) {
            0 -> wheelViewMins!!.setLabel(context.getString(R.string.an_minutes))
            4 -> wheelViewMins!!.setLabel("  ")
            else -> wheelViewMins!!.setLabel("")
        }
    }

    /**
     * month is zero-based (0 is January) and day is one-based, matching setCurrentItem(month) and
     * setCurrentItem(day - 1).
     */
    fun setPicker(
        year: Int, month: Int, day: Int, hour: Int,
        minute: Int
    ) {
        // 添加大小月月份并将其转换为List,方便之后的判断
        val monthBigList = listOf("1","3","5","7","8","10","12")
        // The lists hold month numbers as strings, so each check converts the one-based month with
        // toString before calling contains.
        val monthLittleList = listOf("4","6","9","11")
        val context: Context = view.context
        // 年
        wheelViewYear = view.findViewById(R.id.year)
        wheelViewYear?.setAdapter(NumericWheelAdapter(startYear, endYear)) // 设置"年"的显示数据
        wheelViewYear?.setLabel(context.getString(R.string.an_year)) // 添加文字
        // The index is year minus startYear. For example, 2024 gives 94.
        wheelViewYear?.setCurrentItem(year - startYear) // 初始化时显示的数据
        // 月
        wheelViewMonth = view.findViewById(R.id.month)
        wheelViewMonth?.setAdapter(NumericWheelAdapter(1, 12))
        wheelViewMonth?.setLabel(context.getString(R.string.an_month))
        wheelViewMonth?.setCurrentItem(month)
        // 日
        wheelViewDay = view.findViewById(R.id.day)
        // The day range follows the month length. February gets 29 days when the year is divisible
        // by 4 but not by 100, or divisible by 400. So 2000 and 2024 give 29, and 1900 gives 28.
        if (monthBigList.contains((month+1).toString())) {
            wheelViewDay?.setAdapter(NumericWheelAdapter(1, 31))
        } else if (monthLittleList.contains((month+1).toString())) {
            wheelViewDay?.setAdapter(NumericWheelAdapter(1, 30))
        } else {
            // 闰年
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) wheelViewDay?.setAdapter(
                NumericWheelAdapter(1, 29)
            ) else wheelViewDay?.setAdapter(NumericWheelAdapter(1, 28))
        }
        wheelViewDay?.setLabel(context.getString(R.string.an_day))
        // The day wheel is zero-based, so day 1 maps to index 0.
        wheelViewDay?.setCurrentItem(day - 1)
        // 时
        wheelViewHours = view.findViewById(R.id.hour)
        wheelViewHours?.setAdapter(NumericWheelAdapter(0, 23))
        wheelViewHours?.setLabel(context.getString(R.string.an_hours))
        wheelViewHours?.setCurrentItem(hour)
        // 分
        wheelViewMins = view.findViewById(R.id.min)
        wheelViewMins?.setAdapter(NumericWheelAdapter(0, 59))
        wheelViewMins?.setLabel(context.getString(R.string.an_minutes))
        wheelViewMins?.setCurrentItem(minute)

        // 添加"年"监听
        val wheelListener_year: OnSmartClickListener<Int> = object : OnSmartClickListener<Int> {
            override fun invoke(index: Int) {

                // Only the year changes here, so February is the only month whose length can
                // differ. The month comes from the month wheel's current index.
                val year_num: Int = index + startYear
                var maxDay = 31
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (monthBigList.contains((wheelViewMonth?.currentItem!! + 1).toString())) {
                    wheelViewDay?.setAdapter(NumericWheelAdapter(1, 31))
                } else if (monthLittleList.contains((wheelViewMonth?.currentItem!! + 1).toString())) {
                    wheelViewDay?.setAdapter(NumericWheelAdapter(1, 30))
                    maxDay = 30
                } else {
                    if (year_num % 4 == 0 && year_num % 100 != 0 || year_num % 400 == 0) {
                        wheelViewDay?.setAdapter(NumericWheelAdapter(1, 29))
                        maxDay = 29
                    } else {
                        wheelViewDay?.setAdapter(NumericWheelAdapter(1, 28))
                        maxDay = 28
                    }
                }
                // Keeps the day inside the new range. For example, if day index 30 (the 31st) is
                // selected when switching to February 2023, maxDay is 28 and the index drops to
                // 27.
                if (wheelViewDay?.currentItem!! > maxDay - 1) {
                    wheelViewDay?.setCurrentItem(maxDay - 1)
                }
            }
        }

        // 添加"月"监听
        val wheelListener_month: OnSmartClickListener<Int> = object : OnSmartClickListener<Int> {
            override fun invoke(index: Int) {
                // Same logic as the year listener, but the month comes from the index and the
                // leap-year test reads the year wheel plus startYear.
                val month_num: Int = index + 1
                var maxDay = 31
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (monthBigList.contains(month_num.toString())) {
                    wheelViewDay?.setAdapter(NumericWheelAdapter(1, 31))
                } else if (monthLittleList.contains(month_num.toString())) {
                    wheelViewDay?.setAdapter(NumericWheelAdapter(1, 30))
                    maxDay = 30
                } else {
                    if ((wheelViewYear!!.currentItem + startYear) % 4 == 0
                        && (wheelViewYear!!.currentItem + startYear) % 100 != 0
                        || (wheelViewYear!!.currentItem + startYear) % 400 == 0
                    ) {
                        wheelViewDay?.setAdapter(NumericWheelAdapter(1, 29))
                        maxDay = 29
                    } else {
                        wheelViewDay?.setAdapter(NumericWheelAdapter(1, 28))
                        maxDay = 28
                    }
                }
                if (wheelViewDay?.currentItem!! > maxDay - 1
                ) {
                    wheelViewDay?.setCurrentItem(maxDay - 1)
                }
            }
        }
        // The listeners are attached only after all wheels are assigned, because both read the
        // other wheels when they fire.
        wheelViewYear?.setOnItemSelect(wheelListener_year)
        wheelViewMonth?.setOnItemSelect(wheelListener_month)
    }


    /**
     * 控制轮滚数量显示
     */
    private fun controlWheelNum(){
        // Assumes the year wheel's layout params are LinearLayout.LayoutParams. Any other parent
        // layout makes this cast throw.
        val paramsYear = wheelViewYear!!.layoutParams as LinearLayout.LayoutParams
        // 5 keeps all wheels and widens the year. 4 hides the year. 3 shows the date only. 2 shows
        // the time only. 1 leaves the year and month. Any other value changes nothing.
        when (option) {
            5 -> {
                paramsYear.weight = 1.49f
            }
            4 -> {
                wheelViewYear!!.visibility = View.GONE
            }
            3 -> {
                wheelViewHours!!.visibility = View.GONE
                wheelViewMins!!.visibility = View.GONE
                paramsYear.weight = 1.4f
            }
            2 -> {
                wheelViewYear!!.visibility = View.GONE
                wheelViewMonth!!.visibility = View.GONE
                wheelViewDay!!.visibility = View.GONE
            }
            1 -> {
                wheelViewDay!!.visibility = View.GONE
                wheelViewHours!!.visibility = View.GONE
                wheelViewMins!!.visibility = View.GONE
            }
        }

    }

    /**
     * Besides sizing the text, this is the only caller of controlWheelNum, so the option layout is
     * applied only when the text size is set.
     */
    fun setTextSize(textSize: Float) {
        wheelViewDay!!.setTextSize(textSize)
        wheelViewMonth!!.setTextSize(textSize)
        wheelViewYear!!.setTextSize(textSize)
        wheelViewHours!!.setTextSize(textSize)
        wheelViewMins!!.setTextSize(textSize)
        controlWheelNum()
    }

    /**
     * 设置文字的显示位置
     */
    fun setYearGravity(gravity: Int) {
        // Each gravity setter affects one wheel and needs setPicker to have run.
        wheelViewYear!!.setGravity(gravity)
    }

    fun setDayGravity(gravity: Int) {
        wheelViewDay!!.setGravity(gravity)
    }

    fun setMonthGravity(gravity: Int) {
        wheelViewMonth!!.setGravity(gravity)
    }

    fun setHoursGravity(gravity: Int) {
        wheelViewHours!!.setGravity(gravity)
    }

    fun setMinsGravity(gravity: Int) {
        wheelViewMins!!.setGravity(gravity)
    }
}

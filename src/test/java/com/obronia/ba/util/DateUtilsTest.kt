/*
 * Checks DateUtils against a fixed leap-day date, then duration formatting, then time zone
 * offsets. The time zone test changes the JVM default zone and restores it in finally, so later
 * tests still see the original zone.
 */
package com.obronia.ba.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    private val du = DateUtils.instance

    @Test
    fun conversionsOfAFixedDate() {
        // The parsed Date is the reference value: each later conversion is compared with its epoch
        // milliseconds or its formatted text, and !! fails the test if parse returns null.
        val date = du.parse("2024-02-29 13:45:30", DateUtils.DEFAULT_DATE_TIME_PATTERN)!!
        assertEquals("2024/02/29 13:45", du.format(date, "yyyy/MM/dd HH:mm"))
        assertEquals(date.time.toString(), du.date2Stamp("2024-02-29 13:45:30"))
        assertEquals("2024-02-29 13:45:30", du.timeStamp2String(du.date2Stamp(date).toLong()))
        assertEquals("2024-02-29 13:45:30", du.timeStamp2String(date.time.toString()))
        // Dividing by 1000 shows that this overload takes seconds, while the String overload above
        // takes milliseconds.
        assertEquals("2024.02.29", du.timeStamp2String(date.time / 1000, "yyyy.MM.dd"))
        assertEquals(du.getSecondTimestamp(date), du.getSecondTimestampInSubstring(date))
        // 2024 is a leap year, so 02-28 to 03-01 spans two days (28 to 29 to 01).
        assertEquals("2", du.getTwoDay("2024-03-01", "2024-02-28"))
        // 2024-02-29 is a Thursday: the text form is the Chinese numeral, and the number form is
        // 5, matching Calendar.DAY_OF_WEEK where Sunday is 1.
        assertEquals("四", du.getWeekByFormat("2024-02-29"))
        assertEquals(5, du.getWeekNoFormat("2024-02-29"))
        assertEquals("2024年02月29日", du.formatDateYMD("2024-02-29"))
        assertEquals("02月29日", du.formatDateMD("2024-02-29"))
        // Both values depend on today's date, so the expected text is built with the same pattern
        // when the test runs.
        assertEquals(SimpleDateFormat("yyMMdd", Locale.ENGLISH).format(Date()).toInt(), du.getPointDate6())
        assertEquals(SimpleDateFormat("yyyy", Locale.ENGLISH).format(Date()), du.setDateFormatInClock("yyyy"))
    }

    @Test
    fun durations() {
        // 3725 s is 1 h, 2 min and 5 s, giving "01:02:05".
        assertEquals("01:02:05", du.timeConvertHMS(3725))
        assertEquals("01:00:00", du.timeConvertHMS(3600))
        assertEquals("1时1分0秒", du.timeConvertHMS_zh(3660))
        assertEquals("02:05", du.timeConvertMS(125))
        // This one takes milliseconds: 125_000 ms is 125 s, or 2 min 5 s, the same text as
        // timeConvertMS(125).
        assertEquals("02:05", du.formatDurationTime(125_000))
        // A gap of 1500 ms shows as whole seconds with the half second dropped; a gap under 1000
        // ms shows as milliseconds.
        assertEquals("1秒", du.cdTime(0, 1500))
        assertEquals("800毫秒", du.cdTime(0, 800))
    }

    @Test
    fun timeZoneOffset() {
        val before = TimeZone.getDefault()
        try {
            du.setDefaultTimeZone("GMT+08:00")
            assertEquals("GMT+08:00", du.getCurrentGMTOffset())
            assertEquals("+08:00", du.timezone4())
            du.setDefaultTimeZone("GMT-05:30")
            assertEquals("GMT-05:30", du.getCurrentGMTOffset())
        } finally {
            // Restores the zone through TimeZone directly, so a failed assertion cannot leave
            // GMT-05:30 as the default for later tests.
            TimeZone.setDefault(before)
        }
    }
}

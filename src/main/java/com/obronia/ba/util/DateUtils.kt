/*
 * Collects time helpers around java.util dates and Android system settings. These cover building
 * Date values and millisecond or second timestamps, formatting and parsing with SimpleDateFormat
 * patterns, reading and changing time zones, and changing the device clock, 12/24-hour mode and
 * automatic-time settings. Instances come from the companion's instance property, which returns
 * the single DateUtils held by the EnumDateTime constant. Formatting goes either through companion
 * SimpleDateFormat objects created once and shared by every caller, or through new formatters
 * built per call from a pattern and LocaleUtils.default. The calendar property yields a new
 * Calendar on each read, so each method that changes calendar fields works on its own copy.
 */
package com.obronia.ba.util

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat
import com.obronia.ba.KApplication
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.of.ValueOf
import java.io.DataOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 时间工具类
 */
class DateUtils private constructor() {

    /**
     * 获取当前日历 Calendar，每次返回新的实例
     * 用来获取年月日时分秒等内容
     * @return
     */
    val calendar: Calendar
        get() {
            // A fresh instance is set to the current moment in the default zone and locale, so
            // callers may change its fields without affecting one another.
            return Calendar.getInstance()
        }

    /**
     * Returns the current moment by way of a fresh Calendar; the day-of-month is written back
     * unchanged, so the result equals the moment the calendar was set to.
     */
    fun getDateWithCalendar(): Date {
        val calendar = calendar
        calendar.time = Date()
        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
        return calendar.time
    }

    /**
     * @param time
     * @return int      时间戳单位秒
     */
    fun date2Stamp(time: Date): Int {
        // Integer division drops the millisecond part, e.g. 12,345 ms gives 12 s; toInt wraps
        // values beyond Int.MAX_VALUE.
        return (time.time / 1000).toInt()
    }

    /**
     * 时间差，与当前时间差多少秒
     *
     * @param timestamp 秒级时间戳
     * @return 多少秒，出错时返回 -1
     */
    fun dateDiffer(timestamp: Long): Int {
        try {
            // Takes the first ten characters of the millisecond clock string as seconds, which
            // equals dividing by 1000 while the millisecond value has thirteen digits.
            val temp = System.currentTimeMillis().toString().substring(0, 10)
            val current = ValueOf.toLong(temp)
            // The difference is absolute, so a timestamp ten seconds past and one ten seconds
            // ahead both give 10.
            return Math.abs(current - timestamp).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception raised in the try, including one from the string conversion, yields
            // -1.
            return -1
        }

    }

    /**
     * 获取默认日期时间格式 yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    val defaultSimpleDateFormat: SimpleDateFormat
        get() {
            // Builds a new formatter on every read, so the returned object is not shared with
            // other callers.
            return SimpleDateFormat(DEFAULT_DATE_TIME_PATTERN, LocaleUtils.default)
        }

    /**
     * 获取短的日期时间 如：2014.08.06 12:22
     *
     * @return
     */
    val shotDateTimeWithDate: String
        get() = FORMAT_EN_DATE_TIME_YMDHM.format(currentDate)

    /**
     * 获取 yyyy.MM.dd. HH:mm:ss 格式的当前日期时间
     *
     * @return
     */
    val longDateTimeWithDate: String
        get() = DATE_FORMAT_YMDHMS_POINT.format(currentDate)

    /**
     * 获取标准的日期时间 带秒
     *
     * @return
     */
    val longDateTimeWithInstance: String
        get() = SimpleDateFormat.getDateTimeInstance().format(currentTimeStamp)

    /**
     * 获取当前时间 HH:mm:ss SSS
     *
     * @return
     */
    val currentLongTime: String
        get() = FORMAT_EN_TIME_HMSS.format(currentDate)

    /**
     * 以 yyyyMMdd_HHmmssSS 格式生成文件名
     *
     * @return
     */
    val createFileName: String
        get() {
            val now = System.currentTimeMillis()
            // The Long goes to Format.format(Object), which treats a Number as epoch milliseconds;
            // the two-letter SS field pads milliseconds to at least two digits, e.g. 5 ms gives 05
            // and 123 ms gives 123.
            return DATE_FORMAT_TIME_FOLDER.format(now)
        }

    /**
     * 获取当前日期
     * @return currentDate
     */
    val currentDate: Date
        get() = Date(currentTimeStamp)

    /**
     * 获取当前时间戳
     * @return  currentTimestamp
     */
    val currentTimeStamp: Long
        get() = System.currentTimeMillis()

    /**
     * 以默认格式 yyyy-MM-dd HH:mm:ss 获取当前时间
     * @return
     */
    val currentTimeInString: String
        get() = getTimeInDefaultFormat(currentTimeStamp)

    /**
     * 获取当前秒级时间戳
     *
     * @return 10位秒级时间戳
     */
    val currentSecondTimestamp: Int
        get() = getSecondTimestamp(currentDate)

    fun getSecondTimestamp(date: Date?): Int {
        if (null == date) {
            return 0
        }
        // Goes through the decimal string of the seconds; seconds above 2,147,483,647 make
        // Integer.valueOf throw NumberFormatException rather than wrap.
        val timestamp = (date.time / 1000).toString()
        return Integer.valueOf(timestamp)
    }

    /**
     * 截取毫秒时间戳得到秒级时间戳
     *
     * @return timestamp
     */
    fun getSecondTimestampInSubstring(date: Date?): Int {
        if (null == date) {
            return 0
        }
        // Drops the last three characters of the millisecond string, e.g. 12345 becomes 12;
        // strings of three or fewer characters, such as 0 to 999 ms, give 0.
        val timestamp = date.time.toString()
        var length = timestamp.length
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3))
        } else {
            return 0
        }
    }

    /**
     * 根据格式化格式返回日期
     * @param dateInLong
     * @param dateFormat
     * @return
     */
    fun getCurrentDateInLong(dateInLong: Long, dateFormat: SimpleDateFormat): Long {
        // Formats the instant with the caller's pattern and reads the text back as a number, so
        // the pattern must produce digits only, e.g. yyyyMMdd; separators or letters make
        // parseLong throw NumberFormatException.
        var date = dateFormat.format(getDate(dateInLong))
        return if (!TextUtils.isEmpty(date)) {
            java.lang.Long.parseLong(date)
        } else {
            // Only an empty formatted string, as from an empty pattern, reaches 0.
            0
        }
    }

    /**
     * 根据格式化格式返回时间
     * @param dateInLong
     * @param dateFormat
     * @return
     */
    fun getCurrentHourInInt(dateInLong: Long, dateFormat: SimpleDateFormat): Int {
        // With a pattern such as HH the text 09 parses to 9; the digits-only rule of
        // getCurrentDateInLong applies here as well, within Int range.
        var date = dateFormat.format(getDate(dateInLong))
        return if (!TextUtils.isEmpty(date)) {
            Integer.parseInt(date)
        } else {
            0
        }
    }

    /**
     * 返回 prefix 加上 yyyyMMdd_HHmmssSS 格式时间的文件名
     *
     * @return
     */
    fun getCreateFileName(prefix: String): String {
        val now = System.currentTimeMillis()
        // The prefix is prepended unchanged, so an empty prefix gives the same name as
        // createFileName.
        return prefix + DATE_FORMAT_TIME_FOLDER.format(now)
    }

    /**
     * 获取当前时间所特定格式时间
     * @param dateFormat 如：yyyy-MM-dd HH:mm:ss
     * @return
     */
    fun getCurrentTimeInString(dateFormat: SimpleDateFormat): String {
        // The caller's formatter decides zone and locale of the text.
        return getTime(currentTimeStamp, dateFormat)
    }

    /**
     * 按格式规则获取当前时间
     * @param pattern
     * @return
     */
    fun getCurrentTimeInString(pattern: String?): String {
        // Builds a formatter from the pattern with LocaleUtils.default on each call; an invalid
        // pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
        return format(Date(), pattern)
    }

    /**
     * 获取时间戳定义的时间
     * @param dateInLong
     * @return
     */
    fun getDate(dateInLong: Long): Date {
        return Date(dateInLong)
    }

    /**
     * 将时间戳转化为dateFormat规则的时间
     * @param dateInLong
     * @param dateFormat
     * @return
     */
    fun getTime(dateInLong: Long, dateFormat: SimpleDateFormat): String {
        return dateFormat.format(getDate(dateInLong))
    }

    /**
     * 以默认格式返回时间
     * @param time
     * @return
     */
    fun getTimeInDefaultFormat(time: Long): String {
        return getTime(time, DEFAUTL_DATE_TIME_FORMAT)
    }

    /**
     * 当前默认的时区
     */
    val defaultTimeZone: TimeZone
        get() = TimeZone.getDefault()

    fun getDefaultTimeZoneId(): String {
        // Reads the JVM default on each call, so the result follows any later setDefaultTimeZone.
        return defaultTimeZone.id
    }

    val defaultTimeZoneName: String
        get() {
            return defaultTimeZone.displayName
        }

    val defaultTimeZoneOffset: Int
        get() {
            // This is the raw offset in milliseconds, without daylight saving, e.g. 28,800,000 for
            // UTC+08:00.
            return defaultTimeZone.rawOffset
        }

    /**
     * 设置默认时区
     *
     * @param timezoneId
     */
    fun setDefaultTimeZone(timezoneId: String?) {
        // TimeZone.getTimeZone resolves an unrecognised id to GMT, so a mistyped id sets the
        // default to GMT rather than failing.
        TimeZone.setDefault(getTimeZone(timezoneId))
    }

    fun setDefaultTimeZone(zone: TimeZone?) {
        // Passing null restores the zone the VM started with; formatters and Calendars created
        // afterwards pick up the new default.
        TimeZone.setDefault(zone)
    }

    fun printAllBeijingTimeZone() {
        val defaultZone: TimeZone = defaultTimeZone
        HttpLogger.d(DateUtils::class.java, "dateTime :getRawOffset()=" + defaultZone.rawOffset)
        HttpLogger.d(DateUtils::class.java, "dateTime :getID()=" + defaultZone.id)
        HttpLogger.d(DateUtils::class.java, "-------------------------")
        // 东八区 GMT+08:00 的毫秒偏移
        var off: Int = 8 * 3600 * 1000
        // Lists every zone id whose raw offset is 28,800,000 ms; each id is resolved again to log
        // its own raw offset and id.
        var ids = TimeZone.getAvailableIDs(off)
        for (id in ids) {
            val timeZone = getTimeZone(id)
            HttpLogger.d(DateUtils::class.java, "dateTime :getRawOffset()=" + timeZone.rawOffset)
            HttpLogger.d(DateUtils::class.java, "dateTime :getID()=" + timeZone.id)
        }
    }

    /**
     * 将秒级时间戳转换为 yyyy-MM-dd HH:mm:ss 定义的时间 {@link #DEFAUTL_DATE_TIME_FORMAT}
     *
     * @param dateInLong
     * @return
     */
    fun timeStamp2String(dateInLong: Long): String {
        // The input is seconds; multiplying by 1000 gives the milliseconds that
        // Format.format(Object) expects for a Number, e.g. 90 becomes 90,000 ms.
        return DEFAUTL_DATE_TIME_FORMAT.format(dateInLong * 1000)
    }

    /**
     * 获取当前时间 yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    fun getLongDateTime(): String {
        return DEFAUTL_DATE_TIME_FORMAT.format(currentTimeStamp)
    }

    /**
     * 将秒级时间戳返回 format 时间格式
     *
     * @param dateInLong
     * @param format
     * @return
     */
    fun timeStamp2String(dateInLong: Long, format: String?): String {
        // A new formatter is built from the pattern with LocaleUtils.default; the input is
        // seconds, as in the one-argument overload.
        return getDefaultSimpleDateFormat(format).format(dateInLong * 1000)
    }

    /**
     * 根据时区 id 获取时区
     *
     * @param id
     * @return
     */
    fun getTimeZone(id: String?): TimeZone {
        return TimeZone.getTimeZone(id)
    }

    /**
     * 获取当前的时区时差
     * @return 如 'GMT+08:00'
     */
    fun getCurrentGMTOffset(): String {
        var timezone: TimeZone = TimeZone.getDefault()
        var calendar: Calendar = GregorianCalendar.getInstance(timezone)
        // getOffset at the current instant includes daylight saving, unlike rawOffset.
        var offset: Int = timezone.getOffset(calendar.timeInMillis)
        // Hours and the minute remainder are taken separately and made positive, and the sign
        // comes from offset alone. For example, 19,800,000 ms gives 5 and 330 % 60 = 30, so
        // GMT+05:30. Likewise, -12,600,000 ms gives 3 and |-210 % 60| = 30, so GMT-03:30.
        var time: String = String.format("%02d:%02d", Math.abs(offset / (60 * 60 * 1000)), Math.abs(offset / (60 * 1000) % 60))
        return "GMT" + (if (offset >= 0) "+" else "-") + time
    }

    /**
     * 追加用户格式设置 date
     * @return date
     */
    fun getDateWithInstance(): String {
        // Uses the default style in the default locale, so the text varies with the device locale.
        return SimpleDateFormat.getDateInstance().format(currentDate)
    }

    /*
        ****************************************** 时区设置 ******************************************
     */

    /**
     * 以 GMT 时区打印当前时间
     */
    fun test3() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
        // Etc/GMT-0 has zero offset, so the printed time is UTC whatever the default zone is.
        val zone = TimeZone.getTimeZone("Etc/GMT-0")

        val date = Date()
        sdf.timeZone = zone
        println(sdf.format(date))
    }

    /**
     * 获取JVM默认时区的名称
     *
     * @return
     */
    fun timezone1(): String {
        val td = TimeZone.getDefault()
        // Passing false asks for the standard-time name, so daylight saving never shows; only the
        // SHORT form is returned, and the LONG form is just logged.
        val gmt1 = TimeZone.getTimeZone(td.id).getDisplayName(false, TimeZone.SHORT)
        HttpLogger.d(DateUtils::class.java, "timezone1:gmt1=$gmt1")
        val gmt2 = TimeZone.getTimeZone(td.id).getDisplayName(false, TimeZone.LONG)
        HttpLogger.d(DateUtils::class.java, "timezone1:gmt2=$gmt2")
        return gmt1
    }

    /**
     * 获取GMT时间偏移小时数
     *
     * @return
     */
    fun timezone2(): Long {
        val cal = GregorianCalendar()
        // rawOffset excludes daylight saving.
        val timeZoneOffset = cal.timeZone.rawOffset
        val hours =
            TimeUnit.MILLISECONDS.toHours(timeZoneOffset.toLong())
        // Only the hours result is returned; the minutes are logged.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeZoneOffset.toLong() - TimeUnit.HOURS.toMillis(hours))
        HttpLogger.d(DateUtils::class.java, "timezone2:hours=$hours")
        HttpLogger.d(DateUtils::class.java, "timezone2:minutes=$minutes")
        HttpLogger.d(
            DateUtils::class.java, "timezone2:GMT offset is %s hours=" + TimeUnit.HOURS.convert(
                timeZoneOffset.toLong(), TimeUnit.MILLISECONDS
            )
        )
        // toHours truncates toward zero, so 19,800,000 ms (UTC+05:30) returns 5 and -12,600,000 ms
        // returns -3.
        return TimeUnit.HOURS.convert(timeZoneOffset.toLong(), TimeUnit.MILLISECONDS)
    }

    /**
     * 格式化时区时间
     *
     * @return
     */
    fun timezone3(format: String?): String {
        val df = SimpleDateFormat(format, Locale.getDefault())
        // format(Long) goes through Format.format(Object) as epoch milliseconds in the JVM default
        // zone captured when df is built.
        val result: String = df.format(currentTimeStamp)
        HttpLogger.d(DateUtils::class.java, "timezone3:result=$result")
        return result
    }

    /**
     * 获取当前时区偏移，如：+08:00
     */
    fun timezone4(): String {
        // The Calendar's GMT zone does not reach the formatter; SimpleDateFormat formats the
        // instant in its own zone, the JVM default, so Z yields the default zone's offset.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val sdf = SimpleDateFormat("Z", Locale.getDefault())
        val timeZone = sdf.format(cal.time)
        HttpLogger.d(DateUtils::class.java, "timezone4:timeZone=$timeZone")
        // Z gives sign, two hour digits and two minute digits, e.g. +0800; characters 0 to 3 give
        // +08 and 3 to 5 give 00, joined as +08:00.
        val gmt = timeZone.substring(0, 3)
        val minutes = timeZone.substring(3, 5)
        return "$gmt:$minutes"
    }

    /**
     * Java8 方式打印当前时区偏移
     */
    fun timezone5() {
        // java.time is used only from API 26; on earlier versions the method returns without
        // logging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Both values come from ZonedDateTime.now in the default zone, so both log the same offset
        // id, such as +08:00, unless the offset changes between the two calls.
        val zoneId = ZonedDateTime.now().offset
        val offsetInfo = ZoneOffset.from(ZonedDateTime.now())
        HttpLogger.d(DateUtils::class.java, "timezone5:result=${zoneId.id}")
        HttpLogger.d(DateUtils::class.java, "timezone5:result=${offsetInfo.id}")
    }

    /**
     * 转换日期时间
     *
     * @return
     */
    fun transDateInTimeZone(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        return if (null != date) {
            // Offsets are taken at the given instant, daylight saving included; old zone UTC+08:00
            // and new zone UTC give 28,800,000 ms, and the returned Date is eight hours earlier.
            val offset = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime())
            Date(date.getTime() - offset)
        } else {
            // A null date gives null rather than an exception.
            null
        }
    }

    /*
        ****************************************** 格式设置 ******************************************
     */
    /**
     * 系统时间格式 yyyy-MM-dd HH:mm:ss
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return 毫秒时间戳
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun date2Stamp(dateTime: String?): String {
        // Returns epoch milliseconds as decimal text; unparsable input throws ParseException to
        // the caller, and DateFormat.parse(String) need not consume trailing text after the
        // pattern.
        return DEFAUTL_DATE_TIME_FORMAT.parse(dateTime)!!.getTime().toString()
    }

    /**
     * 根据格式规则生成sdf
     * @param pattern
     * @return
     */
    fun getDefaultSimpleDateFormat(pattern: String?): SimpleDateFormat {
        // Each call builds a separate formatter, leaving the companion instances untouched.
        return SimpleDateFormat(pattern, LocaleUtils.default)
    }

    /**
     * 根据locale生成 yyyy-MM-dd HH:mm:ss 的sdf
     * @param locale
     * @return
     */
    fun getDefaultSimpleDateFormat(locale: Locale?): SimpleDateFormat {
        return SimpleDateFormat(DEFAULT_DATE_TIME_PATTERN, locale)
    }

    /**
     * 设置日历时区并打印当前日期时间
     * @param timeZone
     */
    fun setTimeZoneInCalendar(timeZone: TimeZone?) {
        // calendar returns a new instance on each read: the zone and the reads below use this one.
        val calendar = calendar
        calendar.timeZone = timeZone
        var year = calendar.get(Calendar.YEAR) // 获取当前年份
        // 月份从0开始，需要+1
        var month: Int = calendar.get(Calendar.MONTH) + 1
        var day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        var hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        var min: Int = calendar.get(Calendar.MINUTE)
        // The month is logged 1-based after the +1, and the hour comes from HOUR_OF_DAY, 0 to 23,
        // in the zone just set.
        HttpLogger.d(DateUtils::class.java, "" + year + "年" + month + "月" + day + "日" + " " + hour + ":" + min)
    }

    /**
     * 根据时区 id 设置日历时区
     * @param timezoneId
     */
    fun setTimeZoneInCalendar(timezoneId: String?) {
        calendar.timeZone = getTimeZone(timezoneId)
    }

    /**
     * 将毫秒时间戳（13位）转为 yyyy-MM-dd HH:mm:ss
     * @return
     */
    fun timeStamp2String(timeStamp: String?): String {
        // The input is milliseconds as text; non-numeric or null text makes parseLong throw
        // NumberFormatException.
        return DEFAUTL_DATE_TIME_FORMAT.format(getDate(java.lang.Long.parseLong(timeStamp)))
    }

    /**
     * 获取当前日期 yyMMdd
     * @return 如：140806，出错时返回 0
     */
    fun getPointDate6(): Int {
        try {
            // yyyyMMdd minus its first two characters leaves yyMMdd; as an Int a leading zero in
            // the year is dropped, so the value can have five digits.
            var date: String = format_ymd_simple.format(currentDate)
            date = date.substring(2)
            return date.toInt()
        } catch(e: Exception) {
            // Any failure, including a non-numeric result, gives 0.
            return 0
        }

    }

    /**
     * 设置系统的日期 及 时间
     *
     * @param mContext
     * @param millis  毫秒时间
     */
    fun setTime(mContext: Context, millis: Long) {
        // The service comes from KApplication.context; the as? cast yields null when the service
        // is not an AlarmManager, and setTime is then skipped.
        val alarm: AlarmManager? = KApplication.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarm?.setTime(millis);
    }

    /**
     * 计算两个时间的间隔，超过1秒以秒表示，否则以毫秒表示
     * @param timeStart
     * @param timeEnd
     * @return
     */
    fun cdTime(timeStart: Long, timeEnd: Long): String {
        val timeSpace: Long = timeEnd - timeStart
        // Only a span strictly above 1000 ms switches to whole seconds, truncated: 1500 gives 1秒
        // and 1000 gives 1000毫秒. A negative span stays in milliseconds.
        return if (timeSpace > 1000) {
            (timeSpace / 1000).toString() + "秒"
        } else {
            timeSpace.toString() + "毫秒"
        }
    }

    /**
     * 通过 SystemClock.setCurrentTimeMillis() 设置系统时间
     * @param millis 毫秒时间
     * @return
     */
    fun setDateTime(millis: Long): Boolean {
        // Returns whether SystemClock reports that the clock was set.
        return SystemClock.setCurrentTimeMillis(millis)
    }

    /**
     * 格式化当前时间，先打印该时间
     * @param pattern
     * @return
     */
    fun setDateFormatInClock(pattern: String?): String {
        val time = currentTimeStamp
        HttpLogger.d(DateUtils::class.java, "into setDateFormatInClock : time=$time")
        // The time is read once, so the logged value and the formatted one are the same instant;
        // the formatter uses the zh locale.
        return getSimpleDateFormat(pattern, Locale("zh")).format(getDate(time))
    }

    /**
     * 通过 Settings.System.putString 设置系统日期格式
     */
    fun setDateFormatInResolver(mContext: Context, format: String?): Boolean {
        val resolver = mContext.contentResolver
        // The previous format is read only for the log line, before the new value is written.
        val getFormate = Settings.System.getString(resolver, Settings.System.DATE_FORMAT)
        HttpLogger.d(DateUtils::class.java, "setDateFormatInResolver()-->getDateFormate=" + getFormate)
        // putString reports whether the settings provider accepted the value.
        return Settings.System.putString(resolver, Settings.System.DATE_FORMAT, format)
    }

    /*
        ****************************************** 时间设置(24H/12H) ******************************************
     */

    /**
     * 支持在不同locale上简单日期格式器
     * @return
     */
    fun getSimpleDateFormat(format: String?, locale: Locale?): SimpleDateFormat {
        return SimpleDateFormat(format, locale)
    }

    /**
     * 按格式和 locale 格式化当前日期
     * @return
     */
    fun setDateFormat(format: String?, locale: Locale?): String {
        return getSimpleDateFormat(format, locale).format(calendar.time)
    }

    /**
     * 当前是否为24小时制
     * @param context
     * @return
     */
    fun is24HourFormat(context: Context?): Boolean {
        // Reads the user's 12/24-hour setting through android.text.format.DateFormat, which falls
        // back to the locale when the setting is unset.
        return DateFormat.is24HourFormat(context)
    }

    /**
     * 设置24小时制
     */
    fun set24Format(mContext: Context) { //The format for pattern must be one of 12 or 24
        Settings.System.putString(mContext.getContentResolver(), Settings.System.TIME_12_24, "24")
    }

    /**
     * 设置12小时制
     */
    fun set12Format(mContext: Context) { //The format for pattern must be one of 12 or 24
        Settings.System.putString(mContext.getContentResolver(), Settings.System.TIME_12_24, "12")
    }

    /**
     * 在12小时制与24小时制之间切换
     */
    fun setTimeFormat(mContext: Context) {
        // Flips the current mode, so a 24-hour device becomes 12-hour and the reverse, and two
        // calls restore the starting mode.
        if (is24HourFormat(mContext)) {
            set12Format(mContext)
        } else {
            set24Format(mContext)
        }
    }

    /**
     * 通过 AlarmManager 设置系统时区
     */
    fun setTimeZoneInAlarmManger(timezone: String?) {
        val alarm: AlarmManager? = KApplication.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // The id string is passed unchanged to AlarmManager.setTimeZone; without an AlarmManager
        // the call is skipped.
        alarm?.setTimeZone(timezone)
    }

    /**
     * 设置是否自动获取时区
     */
    fun setAutoTimeZone(mContext: Context, value: Int) {
        // Writes value unchanged to AUTO_TIME_ZONE, where 1 turns automatic zone on and 0 off;
        // isTimeZoneAuto reads any value above 0 as on.
        Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, value)
    }

    /**
     * 设置 DateFormat 的时区，并打印设置前后的默认时区信息
     * 如：timezone 是时区的标志，如“GMT+8:00”
     */
    fun setTimeZoneInFormat(timezone: String?) {
        // The id, name and raw offset of the JVM default are captured for the first log line and
        // read again for the second.
        var currentTimeZoneId: String = getDefaultTimeZoneId()
        var currentTimeZoneName: String = defaultTimeZoneName
        var currentTimeZoneOffset: Int = defaultTimeZoneOffset
        HttpLogger.d(
            DateUtils::class.java, "set" +
                    "TimeZoneInFormat1: id=" + currentTimeZoneId + "name ==" + currentTimeZoneName + "offset=" + currentTimeZoneOffset
        )
        SimpleDateFormat.getDateTimeInstance().setTimeZone(getTimeZone(timezone))
        HttpLogger.d(
            DateUtils::class.java, "set" +
                    "TimeZoneInFormat2: id=" + getDefaultTimeZoneId() + "name ==" + defaultTimeZoneName + "offset=" + defaultTimeZoneOffset
        )
    }

    /**
     * 设置 DateFormat 的时区，并打印设置前后的默认时区信息
     *
     * @param zone :需要指定时区对象
     */
    fun setTimeZoneInFormat(zone: TimeZone?) {
        HttpLogger.d(
            DateUtils::class.java, "set" +
                    "TimeZoneInFormat1: id=" + getDefaultTimeZoneId() + "name ==" + defaultTimeZoneName + "offset=" + defaultTimeZoneOffset
        )
        var sdate = SimpleDateFormat.getDateTimeInstance()
        sdate.setTimeZone(zone)
        HttpLogger.d(
            DateUtils::class.java, "set" +
                    "TimeZoneInFormat2: id=" + getDefaultTimeZoneId() + "name ==" + defaultTimeZoneName + "offset=" + defaultTimeZoneOffset
        )
    }

    /**
     * 将秒级时间戳加上东八区偏移后格式化
     *
     * @param timeStamp 秒级时间戳
     * @return
     */
    fun stamp2BeijingGMT(timeStamp: String): String {
        // 8 × 3600 = 28,800 seconds is added before the ×1000 conversion, and the shared formatter
        // then applies its own zone on top. So 0 formats as 08:00:00 on the epoch day only when
        // that zone is UTC.
        var beijingOffset: Int = 8 * 3600
        return DEFAUTL_DATE_TIME_FORMAT.format((java.lang.Long.parseLong(timeStamp) + beijingOffset) * 1000)
    }

    /**
     * 通过 AlarmManager 设置系统日期
     *
     * @param year
     * @param month
     * @param day
     */
    fun setSysDate(year: Int, month: Int, day: Int) {
        var calendar: Calendar = calendar
        // set(year, month, day) takes a 0-based month, as Calendar.MONTH does, so 0 is January,
        // and keeps the current time of day.
        calendar.set(year, month, day)
        var millis: Long = calendar.getTimeInMillis()
        // Keeps the target's seconds below Integer.MAX_VALUE (2,147,483,647); later targets are
        // dropped without any call or message.
        if (millis / 1000 < Integer.MAX_VALUE) {
            val alarm: AlarmManager? = KApplication.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarm?.setTime(millis);
        }
    }

    fun setDate(year: Int, month: Int, day: Int) {
        val calendar: Calendar = calendar
        // The month is 0-based, and hour, minute and second stay those of now.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val now: Long = calendar.getTimeInMillis()
        // Same seconds bound as setSysDate, but the clock is set through SystemClock.
        if (now / 1000 < Integer.MAX_VALUE) {
            SystemClock.setCurrentTimeMillis(now);
        }
        var current: Long = currentTimeStamp
        HttpLogger.d(this::class.java, "when=" + now + "now=" + current)
        // In this read-back check, only a clock more than 1000 ms past the target logs a failure;
        // a clock still behind the target is not reported.
        if (current - now > 1000) {
            HttpLogger.d(this::class.java, "failed to set Date.")
        }
    }

    /**
     * 通过 AlarmManager 设置系统时间
     * @param hourOfDay
     * @param minute
     */
    fun setSysTime(hourOfDay: Int, minute: Int) {
        var calendar: Calendar = calendar
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // Seconds and milliseconds are zeroed, so the clock lands exactly on the minute, whereas
        // setTime(hourOfDay, minute) keeps the current seconds.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val millis: Long = calendar.getTimeInMillis()
        // Same seconds bound as setSysDate before AlarmManager.setTime is called.
        if (millis / 1000 < Integer.MAX_VALUE) {
            val alarm: AlarmManager? = KApplication.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarm?.setTime(millis) //毫秒
        }
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        val calendar: Calendar = calendar
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // The date and the seconds stay those of now; only hour and minute change.
        val now: Long = calendar.getTimeInMillis()
        if (now / 1000 < Integer.MAX_VALUE) {
            SystemClock.setCurrentTimeMillis(now);
        }
        val current: Long = currentTimeStamp
        HttpLogger.d(this::class.java, "when" + now + "now" + current)
        // Same read-back rule as setDate: only a clock more than one second past the target is
        // logged.
        if (current - now > 1000) {
            HttpLogger.d(this::class.java, "failed to set Time.")
        }
    }

    /**
     * 通过 root shell 设置系统日期时间
     */
    fun setDateTimeWithCommand(datetime: String) {
        try {
            // Starts a su process and writes commands to its standard input in order: set
            // persist.sys.timezone to GMT, set the date from the quoted argument, run clock -w,
            // then exit.
            var process: Process = Runtime.getRuntime().exec("su")
            var os: DataOutputStream = DataOutputStream(process.getOutputStream())
            os.writeBytes("setprop persist.sys.timezone GMT\n")
            // 参数用单引号包裹，避免被 shell 解析为额外命令
            val quoted = "'" + datetime.replace("'", "'\\''") + "'"
            // The datetime text must be in whatever form date -s on the device accepts; the method
            // does not check it.
            os.writeBytes("/system/bin/date -s " + quoted + "\n")
            os.writeBytes("clock -w\n")
            os.writeBytes("exit\n")
            // Flushing sends the buffered commands; the method then returns without waiting for
            // the process or reading its output.
            os.flush()
        } catch (e: IOException) {
            // An IOException, e.g. when su cannot be started, is printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 设置是否自动获取日期时间
     */
    fun setAutoDateTime(value: Int, mContext: Context) {
        // Writes value unchanged to AUTO_TIME, where 1 turns network time on and 0 off.
        Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, value)
    }

    /**
     * 判断日期时间是否自动获取
     *
     * @return
     */
    fun isDateTimeAuto(mContext: Context): Boolean {
        var isAutoTime: Boolean = false
        try {
            // Any value above 0 counts as automatic; a missing setting throws
            // SettingNotFoundException, which leaves the result false.
            isAutoTime = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME) > 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return isAutoTime
    }

    /**
     * 判断时区是否自动获取
     *
     * @return
     */
    fun isTimeZoneAuto(mContext: Context): Boolean {
        var isAutoTime: Boolean = false
        try {
            // Same rule as isDateTimeAuto, applied to AUTO_TIME_ZONE.
            isAutoTime = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME_ZONE) > 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return isAutoTime
    }

    fun format(date: Date?, dateFormat: String?): String {
        // Behaves like date2DefaultDateTime, with a new formatter per call built with
        // LocaleUtils.default.
        return getDefaultSimpleDateFormat(dateFormat).format(date)
    }

    fun date2DefaultDateTime(date: Date?, pattern: String?): String {
        return getDefaultSimpleDateFormat(pattern).format(date)
    }

    fun parse(strDate: String, pattern: String): Date? {
        return try {
            // Construction sits inside the try, so an invalid pattern returns null, just as
            // unparsable text does.
            getDefaultSimpleDateFormat(pattern).parse(strDate)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 计算两个日期所差的天数
     *
     * @param date1 第一个时间
     * @param date2 第二个时间
     * @return 所差的天数，解析失败返回空字符串
     */
    fun getTwoDay(date1: String?, date2: String?): String {
        val myFormatter: SimpleDateFormat = DATE_FORMAT_YMD
        val day: Long = try {
            // Both strings are parsed as yyyy-MM-dd with the shared formatter; a failure on
            // either, including null input, returns an empty string from inside the try.
            val date = myFormatter.parse(date1)
            val mydate = myFormatter.parse(date2)
            var diff: Long = date.time - mydate.time
            // date1 minus date2 in milliseconds is divided by 86,400,000 and truncated, so 36
            // hours gives 1 and an earlier date1 gives a negative count.
            diff / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            return ""
        }

        return "" + day
    }

    /**
     * 获取某天是星期几
     *
     * @param pTime 输入日期格式：yyyy-MM-dd
     * @return 解析失败返回空字符串
     */
    fun getWeekByFormat(pTime: String?): String {
        val calendar = calendar
        try {
            calendar.time = DATE_FORMAT_YMD.parse(pTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        var week: String = ""
        // Exactly one DAY_OF_WEEK constant matches, so week ends up a single character, e.g.
        // MONDAY (2) gives 一 and SUNDAY (1) gives 日.
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            week += "日"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
            week += "一"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.TUESDAY) {
            week += "二"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.WEDNESDAY) {
            week += "三"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.THURSDAY) {
            week += "四"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY) {
            week += "五"
        }
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
            week += "六"
        }

        return week
    }

    /**
     * 获得当前日期是一个星期的第几天,星期日是一周的第一天
     *
     * @param pTime 输入日期格式：yyyy-MM-dd
     * @return 解析失败返回 0
     */
    fun getWeekNoFormat(pTime: String): Int {
        val calendar = calendar
        try {
            calendar.time = DATE_FORMAT_YMD.parse(pTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            // A parse failure gives 0, a value no weekday uses, so callers can tell it apart from
            // 1 to 7.
            return 0
        }

        // Sunday is 1 and Saturday is 7, following Calendar.DAY_OF_WEEK.
        return calendar[Calendar.DAY_OF_WEEK]
    }

    /**
     * 获取Calendar
     *
     * @param pTime
     * @return
     */
    fun getCalendar(pTime: String?): Calendar? {
        val calendar = calendar
        try {
            calendar.time = DATE_FORMAT_YMD.parse(pTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        // Holds the parsed date at midnight in the formatter's zone; a parse failure returns null
        // instead.
        return calendar
    }

    /**
     * 将秒数转换成小时分钟秒格式
     */
    fun timeConvertHMS_zh(allSeconds: Int): String {
        val allSeconds = allSeconds.toLong()
        // Hours, minutes and seconds come from getHours, getMins and getSeconds without padding,
        // e.g. 3725 gives 1时2分5秒.
        return getHours(allSeconds).toString() + "时" + getMins(allSeconds) + "分" + getSeconds(allSeconds) + "秒"
    }

    /**
     * 将秒数转换成分钟秒格式
     */
    fun timeConvertMS_zh(allSeconds: Int): String {
        val allSeconds = allSeconds.toLong()

        // Minutes are taken within the hour, so whole hours are dropped: 3725 gives 2分5秒.
        return getMins(allSeconds).toString() + "分" + getSeconds(allSeconds) + "秒"
    }

    /**
     * 将秒数转换成秒格式
     */
    fun timeConvertSecond_zh(allSeconds: Int): String {
        val allSeconds = allSeconds.toLong()

        // Only the seconds within the minute appear: 3725 gives 5秒.
        return getSeconds(allSeconds).toString() + "秒"
    }

    /**
     * 将秒数转换成小时：分钟：秒格式
     */
    fun timeConvertHMS(allSeconds: Int): String {

        val allSeconds = allSeconds.toLong()
        val hour = getHours(allSeconds)
        val mins = getMins(allSeconds)
        val seconds = getSeconds(allSeconds)

        // Each part under 10 gets a leading zero, so 3725 gives 01:02:05; hours of 100 or more
        // print in full.
        return (if (hour < 10)
            "0$hour"
        else
            "$hour"
                ) + ":" + (if (mins < 10) "0$mins" else "$mins") + ":" + if (seconds < 10)
            "0$seconds"
        else
            "$seconds"
    }

    /**
     * 将秒数转换成分钟：秒格式
     */
    fun timeConvertMS(allSeconds: Int): String {

        val allSeconds = allSeconds.toLong()
        val mins = getMins(allSeconds)
        val seconds = getSeconds(allSeconds)

        // Hours are dropped here too, so 3725 gives 02:05.
        return (if (mins < 10) "0$mins"
        else
            "$mins") + ":" + if (seconds < 10)
            "0$seconds"
        else
            "$seconds"
    }

    /**
     * 将秒数转换成秒格式
     */
    fun timeConvertSecond(allSeconds: Int): String {

        val allSeconds = allSeconds.toLong()
        val seconds = getSeconds(allSeconds)

        // Only the seconds within the minute, padded to two digits: 3725 gives 05.
        return if (seconds < 10)
            "0$seconds"
        else
            "$seconds"
    }

    /**
     * 获取小时
     */
    fun getHours(allseconds: Long): Int {
        // Gives whole hours by integer division, e.g. 7199 gives 1; below 3600 the result is 0.
        return if (allseconds >= 3600) (allseconds / 3600).toInt() else 0
    }

    /**
     * 获取分钟
     */
    fun getMins(allseconds: Long): Int {
        // temp is the remainder within the hour. 3725 gives 125 and returns 2. 3630 gives 30,
        // which fails the 60 check and falls to the final 0. 125 takes the under-an-hour branch
        // and gives 2.
        val temp = allseconds % 3600
        if (allseconds >= 3600L) {
            if (temp != 0L) {
                if (temp >= 60L) {
                    return (temp / 60).toInt()
                }

            } else {
                return 0
            }
        } else {
            // Below an hour, the minutes are a plain division; negative input gives a negative
            // result, e.g. -125 gives -2.
            return (allseconds / 60).toInt()
        }

        return 0
    }

    /**
     * 获取秒钟
     */
    fun getSeconds(allseconds: Long): Int {

        // Splits the value the same way as getMins. 3725 leaves temp 125 and returns 125 % 60 = 5.
        // 3630 returns temp 30 directly. 7200 returns 0.
        val temp = allseconds % 3600
        if (allseconds >= 3600L) {
            if (temp != 0L) {
                if (temp >= 60L) {
                    var seconds = temp % 60
                    if (seconds == 0L) {
                        return 0
                    } else {
                        return seconds.toInt()
                    }

                } else {
                    return temp.toInt()
                }

            } else {
                return 0
            }
        } else {
            // Below an hour, 125 gives 5; a remainder of 0 falls through to the final 0.
            val seconds = allseconds % 60
            if (seconds != 0L) {
                return seconds.toInt()
            }
        }
        return 0
    }

    /**
     * 将格式转换成年月日格式
     */
    fun formatDateYMD(dateYmd: String): String {
        // Splits on '-' and needs at least three parts, so a-b-c becomes a年b月c日. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and extra parts are ignored.
        val year = dateYmd.split("-").toTypedArray()[0]
        val month = dateYmd.split("-").toTypedArray()[1]
        val day = dateYmd.split("-").toTypedArray()[2]
        return "$year" + "年" + month + "月" + day + "日"
    }

    /**
     * 将格式转换成月日格式
     */
    fun formatDateMD(dateYmd: String): String {
        // Uses the same split with the first part dropped, so a-b-c becomes b月c日, and it needs at
        // least three parts as well.
        val month = dateYmd.split("-").toTypedArray()[1]
        val day = dateYmd.split("-").toTypedArray()[2]
        return month + "月" + day + "日"
    }

    /**
     * 将毫秒时长转成 mm:ss
     *
     * @param time
     * @return
     */
    fun formatDurationTime(time: Long): String {
        // Minutes are not reduced by whole hours: 125,000 ms gives 02:05 and 3,725,000 ms gives
        // 62:05. The seconds are the remainder after whole minutes.
        return String.format(
            Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    time
                )
            )
        )
    }

    /**
     * 枚举单例
     */
    enum class EnumDateTime {
        /**
         * The single constant carries the shared DateUtils, built once when the enum class is
         * initialized.
         */
        INSTANCE;

        val instance = DateUtils()
    }

    companion object {

        @JvmStatic
        val instance: DateUtils
            get() = EnumDateTime.INSTANCE.instance

        // -----------------------API 格式化时间模式--------------------------
        const val PATTERN_DATE_TIME_WEEK = "yyyy-MM-dd hh:mm, EE"
        /**
         * Differs from PATTERN_DATE_TIME_FOLDER only by the colons between hour, minute and
         * second.
         */
        const val PATTERN_DATE_TIME_FILE = "yyyyMMdd_HH:mm:ssSS"
        const val PATTERN_DATE_TIME_FOLDER = "yyyyMMdd_HHmmssSS"
        const val PATTERN_DATE_TIME_YMDHMS_ZH = "yyyy年MM月dd日 HH时mm分ss秒"
        const val PATTERN_YMD_ZH = "yyyy年MM月dd日"

        /**
         * 默认日期格式
         *
         * yyyy/MM/dd
         * yyyy/MM/dd日
         * yyyyMMdd
         */
        const val PATTERN_DATE = "yyyy/MM/dd"
        const val PATTERN_YMD_SIMPLE = "yyyyMMdd"
        const val PATTERN_YMD_DEFAULT = "yyyy/MM/dd日"
        /**
         * Created once and shared by every caller; getPointDate6 formats through it.
         */
        val format_ymd_simple: SimpleDateFormat = SimpleDateFormat(PATTERN_YMD_SIMPLE, Locale.ENGLISH)
        val format_ymd_default: SimpleDateFormat = SimpleDateFormat(PATTERN_YMD_DEFAULT, Locale.ENGLISH)
        /**
         * 时间格式
         */
        val FORMAT_EN_TIME_HMS: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        /**
         * Used by currentLongTime; SSS pads milliseconds to three digits.
         */
        val FORMAT_EN_TIME_HMSS: SimpleDateFormat = SimpleDateFormat("HH:mm:ss SSS", Locale.ENGLISH)
        val FORMAT_EN_TIME_MS: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH) //  视频播放时间
        val FORMAT_EN_TIME_H: SimpleDateFormat = SimpleDateFormat("HH", Locale.ENGLISH)
        val FORMAT_EN_DATE_YMD: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

        /**
         * Declared without an initializer and assigned in the init block below. timeStamp2String,
         * getTimeInDefaultFormat, getLongDateTime, date2Stamp and stamp2BeijingGMT all format or
         * parse through this one object.
         */
        val DEFAUTL_DATE_TIME_FORMAT: SimpleDateFormat
        /** yyyyMMdd-HH:mm:ss:SSS 带毫秒   */
        val FORMAT_EN_DATE_TIME_YMDHMSS: SimpleDateFormat
                = SimpleDateFormat("yyyyMMdd-HH:mm:ss:SSS", Locale.ENGLISH)

        /** yyyy.MM.dd HH:mm    */
        val FORMAT_EN_DATE_TIME_YMDHM = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)

        /**
         * 默认格式yyyy-MM-dd HH:mm:ss
         */
        const val DEFAULT_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        /** 未设置时区，使用系统默认时区   */
        val DATE_FORMAT_YMDHMS_POINT = SimpleDateFormat("yyyy.MM.dd. HH:mm:ss", Locale.ENGLISH)
        const val DEFAULT_DATE_YMDHM_POINT = "yyyy.MM.dd. HH:mm:ss"
        val DATE_FORMAT_YMDHM = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        const val DEFAULT_DATE_YMDHM = "yyyy-MM-dd HH:mm"
        /**
         * Shared parser for getTwoDay, getWeekByFormat, getWeekNoFormat and getCalendar.
         */
        val DATE_FORMAT_YMD = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        /**
         * 默认格式yyyy-MM-dd
         */
        const val DEFAULT_DATE_YMD = "yyyy-MM-dd"

        /**
         * Assigned in the init block; createFileName and getCreateFileName format through it.
         */
        val DATE_FORMAT_TIME_FOLDER: SimpleDateFormat // yyyyMMdd_HHmmssSS

        /**
         * Assigns the two formatters declared above without initializers; both must hold a value
         * before the companion finishes initializing.
         */
        init {
            // These formatters capture the JVM default zone when built here, so a later
            // setDefaultTimeZone does not change the zone they format in.
            DEFAUTL_DATE_TIME_FORMAT = SimpleDateFormat(DEFAULT_DATE_TIME_PATTERN, LocaleUtils.default)
            DATE_FORMAT_TIME_FOLDER = SimpleDateFormat(PATTERN_DATE_TIME_FOLDER, Locale.ENGLISH)
        }
    }
}

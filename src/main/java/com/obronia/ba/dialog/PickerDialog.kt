/*
 * Shows a picker dialog in one of two modes chosen at construction: linked option wheels when type
 * is not 2, or a date-and-time wheel when type is 2. For type 1 it reads province, city and area
 * names from the pcas.json asset into three parallel lists, hands them to the option wheels, and
 * turns the chosen indices back into names for an OnCitySelectListener. Submit reads the current
 * wheel state, passes it to the time or options listener, then dismisses; cancel only dismisses.
 * All setup runs inside the constructors, so type and option are assigned before initPickerDialog,
 * and the later setters act on whichever wheel helper that type created.
 */
package com.obronia.ba.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obronia.ba.R
import com.obronia.ba.layout.pick.BasePickerView
import com.obronia.ba.layout.pick.DateOptions
import com.obronia.ba.layout.pick.WheelOptions
import com.obronia.ba.util.DateUtils
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class PickerDialog<T> : BasePickerView, View.OnClickListener {
    /**
     * Created only when type is 2; the date-only setters check for null and skip the call when it
     * is absent.
     */
    private var mDateOptions: DateOptions? = null
    /**
     * Created for every type except 2, so the option setters that use !! throw if they are called
     * on a time dialog.
     */
    private var mWheelOptions: WheelOptions<T>? = null
    private var mTimeSelectListener: OnTimeSelectListener? = null
    private var mOptionsSelectListener: OnOptionsSelectListener? = null
    var mOnCitySelectListener: OnCitySelectListener? = null

    /**
     * Parsed address tree, held only while loadAddressData builds the lists and set back to null
     * at its end.
     */
    private var original: JSONObject? = null

    /**
     * Parallel lists: mCityAreaList[i] holds the cities of province i, and
     * mProvinceCityAreaList[i][j] holds the areas of city j in that province.
     */
    private val mProvinceList = ArrayList<T>()
    private val mCityAreaList = ArrayList<MutableList<T>>()
    private val mProvinceCityAreaList = ArrayList<MutableList<MutableList<T>>>()

    /**
     * Number of levels or the time layout variant; 3 (three address wheels) unless the third
     * constructor passes another value.
     */
    private var option = 3

    /**
     * 1 loads addresses, 2 shows the time wheel, and any other value (0 from the first
     * constructor) gives empty option wheels the caller fills with setPicker.
     */
    private var type: Int = 0

    constructor(context: Context?) : super(context!!) {
        initPickerDialog()
    }

    /**
     * 第一种类型为 地址联动
     * 第二种为时间连动
     */
    constructor(context: Context?, type: Int) : super(context!!) {
        this.type = type
        initPickerDialog()
    }

    /**
     * 第一种类型为 地址联动
     * 第二种为时间连动
     */
    constructor(context: Context?, type: Int, option: Int) : super(context!!) {
        this.type = type
        // Only these cases are replaced by 3: option 0, type 1 with option 5 or more, and type 2
        // with option above 5. For example type 1 with option 5 becomes 3, while type 2 with
        // option 5 keeps 5.
        this.option =
            if (option == 0 || (type == 1 && option >= 5) || (type == 2 && option > 5)) {
                3
            } else {
                option
            }
        initPickerDialog()
    }

    /**
     * Needs mWheelOptions and the lists already built, so initPickerDialog calls it after the
     * options layout is inflated and loadAddressData has run.
     */
    private fun initCitySelect() {
        // Option 1 shows only provinces, option 2 links provinces to cities, and every other value
        // shows all three levels.
        if (this.option == 1) {
            setPicker(mProvinceList)
        } else if (this.option == 2) {
            setPicker(mProvinceList, mCityAreaList, true)
        } else {
            setPicker(mProvinceList, mCityAreaList, mProvinceCityAreaList, true)
        }
        //设置是否循环滚动
        setLoop(false, false, false)
        //设置默认选中的省市数
        setSelectOptions(0, 0, 0)
        // Installs an internal options listener that converts indices to names; a later call to
        // setOnOptionsSelectListener replaces it, and city callbacks then stop.
        setOnOptionsSelectListener(object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
                if (mOnCitySelectListener != null) {
                    // The cast assumes T is String, which holds here because loadAddressData only
                    // stores JSON keys.
                    val province = mProvinceList[options1] as String
                    if (option == 1) {
                        // With one level the province name fills code, province and city, and area
                        // is empty.
                        mOnCitySelectListener!!.onCitySelect(
                            province,
                            province,
                            province,
                            ""
                        )
                    } else if (option == 2) {
                        val city = mCityAreaList[options1][options2] as String
                        // Province and city names are joined directly; for province "A" and city
                        // "B" the code is "AB", and any 市辖区 substring is removed from it.
                        val code = province + city
                        mOnCitySelectListener!!.onCitySelect(
                            if (code.contains("市辖区")) code.replace(
                                "市辖区",
                                ""
                            ) else code,
                            province,
                            city,
                            ""
                        )
                    } else {
                        val city = mCityAreaList[options1][options2] as String
                        val area = mProvinceCityAreaList[options1][options2][options3] as String
                        // Three names joined, such as "A" + "B" + "C" giving "ABC", before the
                        // same substring removal.
                        val code = province + city + area
                        //返回的分别是三个级别的选中位置
                        mOnCitySelectListener!!.onCitySelect(
                            if (code.contains("市辖区")) code.replace(
                                "市辖区",
                                ""
                            ) else code,
                            province,
                            city,
                            area
                        )
                    }
                }
            }
        })
    }

    /**
     * 初始view
     */
    private fun initPickerDialog() {
        if (type == 2) {
            // The date layout creates no WheelOptions, which is why type 2 leaves mWheelOptions
            // null.
            LayoutInflater.from(mContext).inflate(R.layout.base_picker_date, contentContainer)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.base_picker_options, contentContainer)
            this.mWheelOptions = WheelOptions(findViewById(R.id.wheelOptions))
        }
        // -----确定和取消按钮
        mHeadView = findViewById(R.id.frameLayout)
        mTxtTitle = findViewById<TextView>(R.id.tvTitle)
        this.mBtnSubmit = findViewById<Button>(R.id.btnSubmit)
        this.mBtnCancel = findViewById<Button>(R.id.btnCancel)
        this.mBtnSubmit!!.setOnClickListener(this)
        this.mBtnCancel!!.setOnClickListener(this)
        // Runs after the header buttons are bound, so the address or time wheels are filled last.
        if (type == 1) {
            loadAddressData()
            initCitySelect()
        } else if (type == 2) {
            initTimeSelect()
        }

        // Passing 0 makes setTextSize pick a default size based on type and option.
        setTextSize(0.0f)
    }

    /**
     * 初始化时间选择
     */
    private fun initTimeSelect() {

        // ----时间转轮
        val view = findViewById<View>(R.id.timepicker)
        // option is passed on to DateOptions to choose which time columns it shows.
        this.mDateOptions = DateOptions(view, option)

        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        // The range spans 50 years either side of the current year Y, giving Y-50 through Y+50.
        val startYear = year - 50
        val endYear = year + 50
        setRange(startYear, endYear)// 默认控制前后50年
    }

    /**
     * 加载地址数据源
     */
    private fun loadAddressData() {

        // Any read or parse failure is printed and swallowed, leaving original null.
        val assetManager = mContext.assets
        try {
            val input = assetManager.open("pcas.json")
            // The whole asset is read in one call into a buffer sized by available().
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            //单独指定了UTF-8编码集
            val value = String(buffer, StandardCharsets.UTF_8)

            original = JSONObject(value)
            input.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Each top-level key is a province whose value is an object keyed by city, and each
            // city value is an object keyed by area; only the keys are used.
            val iterator = original!!.keys()

            var key: String

            while (iterator.hasNext()) {
                key = iterator.next().toString()
                // Unchecked cast: the stored values are Strings whatever T is declared as.
                mProvinceList.add(key as T)
                // City lists are built for options 2, 3 and 4. Area lists are built for options 3
                // and 4, which show all three levels, so mProvinceCityAreaList stays empty otherwise.
                if (option == 2 || option == 3 || option == 4) {
                    val provinceObject = original!!.getJSONObject(key)
                    val provinceIterator = provinceObject.keys()
                    val cityList = ArrayList<T>()
                    val allArea = ArrayList<MutableList<T>>()
                    while (provinceIterator.hasNext()) {
                        val cityKey = provinceIterator.next().toString()
                        cityList.add(cityKey as T)
                        if (option == 3 || option == 4) {
                            val cityObject = provinceObject
                                .getJSONObject(cityKey)
                            val cityIterator = cityObject.keys()
                            val areaList = ArrayList<T>()
                            while (cityIterator.hasNext()) {
                                val areaKey = cityIterator.next().toString()
                                areaList.add(areaKey as T)
                            }
                            allArea.add(areaList)
                        }
                    }
                    // One city list is added per province even when it is empty, keeping indices
                    // aligned with mProvinceList.
                    mCityAreaList.add(cityList)
                    if (option == 3 || option == 4) {
                        mProvinceCityAreaList.add(allArea)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Dropping the tree means the lists are the only copy of the address data after
        // construction.
        this.original = null
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnSubmit) {
            // For time, the wheel's text is parsed with DATE_FORMAT_YMDHM; when parsing fails the
            // listener is not called, but the dialog still closes.
            if (type == 2) {
                if (mTimeSelectListener != null) {
                    try {
                        val date = mDateOptions!!.time
                        val parseDate = DateUtils.DATE_FORMAT_YMDHM.parse(date)
                        mTimeSelectListener!!.onTimeSelect(date, parseDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }
            } else {
                if (mOptionsSelectListener != null) {
                    // Three indices are always read and passed, including unused levels on one- or
                    // two-wheel pickers.
                    val optionsCurrentItems = mWheelOptions!!.currentItems
                    mOptionsSelectListener!!.onOptionsSelect(
                        optionsCurrentItems[0],
                        optionsCurrentItems[1],
                        optionsCurrentItems[2]
                    )
                }
            }
            dismiss()
            return
        } else {
            // Clicks on any other view do nothing and leave the dialog open.
            if (v.id == R.id.btnCancel) {
                dismiss()
                return
            }
        }
    }

    /**
     * 设置可以选中的时间范围,用于时间
     *
     * @param startYear 开始年
     * @param endYear   结束年
     */
    fun setRange(startYear: Int, endYear: Int) {
        // Only valid for type 2 dialogs; it resets the wheels to the current date after changing
        // the range, so a date chosen earlier with setTime is overwritten.
        mDateOptions!!.startYear = startYear
        mDateOptions!!.endYear = endYear
        setTime(DateUtils.instance.currentDate)
    }

    /**
     * 设置选中时间,用于时间
     *
     * @param date 选中的时间
     */
    fun setTime(date: Date?) {
        val calendar = Calendar.getInstance()
        // A null date selects the current moment.
        if (date == null) {
            calendar.timeInMillis = System.currentTimeMillis()
        } else {
            calendar.time = date
        }

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January arrives as 0 and is passed on unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // On non-time dialogs this is a no-op rather than an exception.
        if (mDateOptions != null) {
            mDateOptions!!.setPicker(year, month, day, hours, minute)
        }
    }

    /**
     * 设置显示时间单位,用于时间
     *
     * @param visible Visible value follow the default or custom Label.
     */
    fun setLabelVisible(visible: Int) {
        // Routes to whichever helper the type created, so it works for both modes.
        if (type == 2) {
            mDateOptions!!.visibleLabels(visible)
        } else {
            mWheelOptions!!.visibleLabels(visible)
        }
    }

    /**
     * 设置年份文字对齐,用于时间
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setYearGravity(gravity: Int) {
        if (mDateOptions != null) {
            mDateOptions!!.setYearGravity(gravity)
        }
    }

    /**
     * 设置月份文字对齐,用于时间
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setMonthGravity(gravity: Int) {
        if (mDateOptions != null) {
            mDateOptions!!.setMonthGravity(gravity)
        }
    }

    /**
     * 设置日文字对齐,用于时间
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setDayGravity(gravity: Int) {
        if (mDateOptions != null) {
            mDateOptions!!.setDayGravity(gravity)
        }
    }

    /**
     * 设置小时文字对齐,用于时间
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setHoursGravity(gravity: Int) {
        if (mDateOptions != null) {
            mDateOptions!!.setHoursGravity(gravity)
        }
    }

    /**
     * 设置分文字对齐,用于时间
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setMinsGravity(gravity: Int) {
        if (mDateOptions != null) {
            mDateOptions!!.setMinsGravity(gravity)
        }
    }

    /**
     * 设置单位文字对齐,用于数据选择
     *
     * @param gravity value follow the android xml  gravity ：left right center.
     */
    fun setLabalGravity(gravity: Int) {
        // These label setters are no-ops for time dialogs, where mWheelOptions is null.
        if (mWheelOptions != null) {
            mWheelOptions!!.setLabalGravity(gravity)
        }
    }

    /**
     * 设置单位文字对齐,用于数据选择
     *
     * @param gravity first value follow the android xml  gravity ：left right center.
     * @param gravity2 second value follow the android xml gravity ：left right center.
     * @param gravity3 third value follow the android xml gravity ：left right center.
     */
    fun setLabalGravity(gravity: Int, gravity2: Int, gravity3: Int) {
        if (mWheelOptions != null) {
            mWheelOptions!!.setLabalGravity(gravity, gravity2, gravity3)
        }
    }

    /**
     * 设置单位,用于数据选择
     *
     * @param label1 first
     */
    fun setLabels(label1: String?) {
        if (mWheelOptions != null) {
            // Unused label slots are filled with null.
            mWheelOptions!!.setLabels(label1, null, null)
        }
    }

    /**
     * 设置单位,用于数据选择
     *
     * @param label1 first
     * @param label2 second
     */
    fun setLabels(label1: String?, label2: String?) {
        if (mWheelOptions != null) {
            mWheelOptions!!.setLabels(label1, label2, null)
        }
    }

    /**
     * 设置单位,用于数据选择
     *
     * @param label1 first
     * @param label2 second
     * @param label3 third
     */
    fun setLabels(label1: String?, label2: String?, label3: String?) {
        if (mWheelOptions != null) {
            mWheelOptions!!.setLabels(label1, label2, label3)
        }
    }

    /**
     * 设置是否循环滚动,用于数据选择
     *
     * @param cyclic 是否循环
     */
    fun setLoop(cyclic: Boolean) {
        if (type == 2) {
            mDateOptions!!.setLoop(cyclic)
        } else {
            mWheelOptions!!.setLoop(cyclic)
        }
    }

    /**
     * 设置是否循环滚动,用于数据选择
     *
     * @param cyclic1 first 是否循环
     * @param cyclic2 second 是否循环
     * @param cyclic3 third 是否循环
     */
    fun setLoop(cyclic1: Boolean, cyclic2: Boolean, cyclic3: Boolean) {
        // The time wheel has a single loop flag, so only cyclic1 is used there.
        if (type == 2) {
            mDateOptions!!.setLoop(cyclic1)
        } else {
            mWheelOptions!!.setLoop(cyclic1, cyclic2, cyclic3)
        }
    }

    /**
     * 设置文字大小,用于数据选择
     *
     * @param textSize 文字尺寸
     */
    fun setTextSize(textSize: Float) {
        var textSize = textSize
        // Defaults for 0: type 2 gives 16 for option 5 and 20 otherwise; other types give 14.5 for
        // option 3, 19 for option 2 and 20 otherwise. A type 1 dialog with option 3 therefore uses
        // 14.5.
        if (textSize == 0f) {
            textSize = if (type == 2) {
                if (this.option == 5) {
                    16f
                } else {
                    20f
                }
            } else {
                if (this.option == 3) {
                    14.5f
                } else {
                    if (this.option == 2) {
                        19f
                    } else {
                        20f
                    }
                }
            }
        }
        if (type == 2) {
            mDateOptions!!.setTextSize(textSize)
        } else {
            mWheelOptions!!.setTextSize(textSize)
        }
    }

    /**
     * 设置数据,只设置第一级
     *
     * @param optionsItems 数据源
     */
    fun setPicker(optionsItems: List<T>) {
        // A single level is never linked and has no second-level data.
        setPicker(optionsItems, null, false)
    }

    /**
     * 设置数据,可设置多级联动
     *
     * @param options1Items 一级
     * @param options2Items 二级
     * @param linked 是否联动
     */
    fun setPicker(options1Items: List<T>, options2Items: List<out List<T>>?, linked: Boolean) {
        setPicker(options1Items, options2Items, null, linked)
    }

    /**
     * 设置数据,可设置多级联动
     *
     * @param options1Items 一级
     * @param options2Items 二级
     * @param options3Items 三级
     * @param linked 是否联动
     */
    fun setPicker(
        options1Items: List<T>?,
        options2Items: List<List<T>>?,
        options3Items: List<List<List<T>>>?,
        linked: Boolean
    ) {
        // All setPicker overloads end here; on a type 2 dialog mWheelOptions is null and this
        // throws.
        mWheelOptions!!.setPicker(options1Items, options2Items, options3Items, linked)
    }

    /**
     * 设置选中位置,可设置多级联动
     *
     * @param option1 一级
     */
    fun setSelectOptions(option1: Int) {
        if (mWheelOptions != null) {
            // Levels that are not given are set to index 0.
            mWheelOptions!!.setCurrentItems(option1, 0, 0)
        }
    }

    /**
     * 设置选中位置,可设置多级联动
     *
     * @param option1 一级
     * @param option2 二级
     */
    fun setSelectOptions(option1: Int, option2: Int) {
        if (mWheelOptions != null) {
            mWheelOptions!!.setCurrentItems(option1, option2, 0)
        }
    }

    /**
     * 设置选中位置,可设置多级联动
     *
     * @param option1 一级
     * @param option2 二级
     * @param option3 三级
     */
    fun setSelectOptions(option1: Int, option2: Int, option3: Int) {
        if (mWheelOptions != null) {
            mWheelOptions!!.setCurrentItems(option1, option2, option3)
        }
    }

    /**
     * 设置事件监听器,时间选择
     *
     * @param listener 事件监听器
     */
    fun setOnTimeSelectListener(listener: OnTimeSelectListener?) {
        // Called only from the submit button of a type 2 dialog.
        this.mTimeSelectListener = listener
    }

    /**
     * 设置事件监听器,数据选择
     *
     * @param listener 事件监听器
     */
    fun setOnOptionsSelectListener(listener: OnOptionsSelectListener?) {
        // Shares its slot with the internal adapter that initCitySelect installs for address
        // dialogs.
        this.mOptionsSelectListener = listener
    }

    /**
     * 设置事件监听器,城市选择
     *
     * @param listener 事件监听器
     */
    fun setOnCitySelectListener(listener: OnCitySelectListener?) {
        // Only fires on type 1 dialogs, through the adapter installed in initCitySelect.
        this.mOnCitySelectListener = listener
    }

    /**
     * 时间选择事件监听器
     */
    interface OnTimeSelectListener {
        /**
         * dateStr is the wheel's raw text and date is that text parsed with DATE_FORMAT_YMDHM.
         */
        fun onTimeSelect(dateStr: String, date: Date)
    }

    /**
     * 数据选择事件监听器
     */
    interface OnOptionsSelectListener {
        /**
         * Receives zero-based wheel indices, one per level.
         */
        fun onOptionsSelect(options1: Int, option2: Int, options3: Int)
    }

    /**
     * 地址选择事件监听器
     */
    interface OnCitySelectListener {
        /**
         * code holds the joined names with 市辖区 removed; area is empty when fewer than three levels
         * are shown.
         */
        fun onCitySelect(code: String, province: String, city: String, area: String)
    }
}

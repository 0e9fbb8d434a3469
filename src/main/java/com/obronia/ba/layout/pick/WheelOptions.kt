/*
 * Drives up to three wheel views, found in the given layout, as one option picker. setPicker loads
 * the top list and the first group of each lower level and hides any level without data. When
 * linkage is on, it also wires selection listeners, so a change on wheel one refills wheel two,
 * which in turn refills wheel three. setCurrentItems reloads the lower lists for the requested
 * parents before it moves the wheels. The remaining setters apply labels, gravity, looping and
 * text size to the three wheels.
 */
package com.obronia.ba.layout.pick

import android.view.View
import com.obronia.ba.R
import com.obronia.ba.ee.OnSmartClickListener
import com.obronia.ba.layout.INAWheelView

/**
 * 数据选择, 最多三级 (可联动)
 */
class WheelOptions<T>(var view: View) {
    /**
     * All three wheels must exist in the view with these ids even when fewer levels are used;
     * otherwise the non-null assertion throws during construction.
     */
    private val wvOption1: INAWheelView = view.findViewById<INAWheelView>(R.id.options1)!!
    private val wvOption2: INAWheelView = view.findViewById<INAWheelView>(R.id.options2)!!
    private val wvOption3: INAWheelView = view.findViewById<INAWheelView>(R.id.options3)!!

    private var mOptions1Items: List<T>? = null
    private var mOptions2Items: List<List<T>>? = null
    private var mOptions3Items: List<List<List<T>>>? = null

    private var linkage = false

    /**
     * Stored so that visibleLabels can restore the units after they have been blanked.
     */
    private val labels = arrayOfNulls<String>(3)

    /**
     * 一级变化时, 二级换成其下的列表并保持所选位置 (超出时取最后一项)
     */
    private val wheelListenerOption1 = object : OnSmartClickListener<Int> {
        override fun invoke(item: Int) {
            // Without second-level data there is nothing to refill.
            val options2 = mOptions2Items ?: return
            var opt2Select = wvOption2.currentItem
            val size = options2.getOrNull(item)?.size ?: 0
            // Keeps the old position when it still fits and clamps it otherwise: position 5 with a
            // new list of 3 becomes 2, and an empty list gives 0.
            if (opt2Select > size - 1) opt2Select = maxOf(size - 1, 0)
            wvOption2.setAdapter(ArrayWheelAdapter(options2.getOrNull(item)))
            wvOption2.setCurrentItem(opt2Select)
            // Cascades so that the third wheel also follows the new second-level list.
            if (mOptions3Items != null) {
                wheelListenerOption2.invoke(opt2Select)
            }
        }
    }

    /**
     * 二级变化时, 三级换成其下的列表
     */
    private val wheelListenerOption2 = object : OnSmartClickListener<Int> {
        override fun invoke(item: Int) {
            val options3 = mOptions3Items ?: return
            // Reads the first wheel's position directly, because this listener only receives the
            // second-level index.
            val list = options3.getOrNull(wvOption1.currentItem)?.getOrNull(item)
            var opt3Select = wvOption3.currentItem
            val size = list?.size ?: 0
            if (opt3Select > size - 1) opt3Select = maxOf(size - 1, 0)
            wvOption3.setAdapter(ArrayWheelAdapter(list))
            wvOption3.setCurrentItem(opt3Select)
        }
    }

    fun setPicker(
        options1Items: List<T>?,
        options2Items: List<List<T>>?,
        options3Items: List<List<List<T>>>?,
        linkage: Boolean
    ) {
        this.linkage = linkage
        this.mOptions1Items = options1Items
        this.mOptions2Items = options2Items
        this.mOptions3Items = options3Items

        wvOption1.setAdapter(ArrayWheelAdapter(mOptions1Items))
        wvOption1.setCurrentItem(0)
        // 未联动时第二、三级显示第一组数据
        wvOption2.setAdapter(ArrayWheelAdapter(mOptions2Items?.getOrNull(0)))
        wvOption2.setCurrentItem(0)
        wvOption3.setAdapter(ArrayWheelAdapter(mOptions3Items?.getOrNull(0)?.getOrNull(0)))
        wvOption3.setCurrentItem(0)

        wvOption2.visibility = if (mOptions2Items == null) View.GONE else View.VISIBLE
        wvOption3.visibility = if (mOptions3Items == null) View.GONE else View.VISIBLE

        // Listeners are attached only when linkage is on and the matching lower level has data;
        // otherwise null is passed in their place.
        wvOption1.setOnItemSelect(if (linkage && options2Items != null) wheelListenerOption1 else null)
        wvOption2.setOnItemSelect(if (linkage && options3Items != null) wheelListenerOption2 else null)
    }

    /**
     * 当前选中位置, 固定三项
     */
    val currentItems: IntArray
        get() = intArrayOf(wvOption1.currentItem, wvOption2.currentItem, wvOption3.currentItem)

    fun setCurrentItems(option1: Int, option2: Int, option3: Int) {
        // Without linkage the lower wheels keep whatever lists they already hold.
        if (linkage) {
            // 先按上级位置换好下级数据
            mOptions2Items?.let { wvOption2.setAdapter(ArrayWheelAdapter(it.getOrNull(option1))) }
            mOptions3Items?.let {
                wvOption3.setAdapter(ArrayWheelAdapter(it.getOrNull(option1)?.getOrNull(option2)))
            }
        }
        // Positions are set after the adapters are replaced, so each index applies to the list
        // under the chosen parent.
        wvOption1.setCurrentItem(option1)
        wvOption2.setCurrentItem(option2)
        wvOption3.setCurrentItem(option3)
    }

    fun setLabels(label1: String?, label2: String?, label3: String?) {
        labels[0] = label1
        labels[1] = label2
        labels[2] = label3
        label1?.let { wvOption1.setLabel(it) }
        label2?.let { wvOption2.setLabel(it) }
        label3?.let { wvOption3.setLabel(it) }
    }

    /**
     * @param labelMode 0 显示单位, 4 显示空白占位, 其他不显示
     */
    fun visibleLabels(labelMode: Int) {
        // Mode 0 restores each wheel's stored label, or an empty one, mode 4 sets two spaces as a
        // placeholder, and any other mode blanks all three.
        val wheels = arrayOf(wvOption1, wvOption2, wvOption3)
        for (i in wheels.indices) {
            when (labelMode) {
                0 -> wheels[i].setLabel(labels[i] ?: "")
                4 -> wheels[i].setLabel("  ")
                else -> wheels[i].setLabel("")
            }
        }
    }

    fun setLabalGravity(gravity: Int) {
        setLabalGravity(gravity, gravity, gravity)
    }

    fun setLabalGravity(gravity: Int, gravity2: Int, gravity3: Int) {
        wvOption1.setGravity(gravity)
        wvOption2.setGravity(gravity2)
        wvOption3.setGravity(gravity3)
    }

    fun setLoop(loop: Boolean) {
        setLoop(loop, loop, loop)
    }

    fun setLoop(loop1: Boolean, loop2: Boolean, loop3: Boolean) {
        wvOption1.setLoop(loop1)
        wvOption2.setLoop(loop2)
        wvOption3.setLoop(loop3)
    }

    fun setTextSize(textSize: Float) {
        wvOption1.setTextSize(textSize)
        wvOption2.setTextSize(textSize)
        wvOption3.setTextSize(textSize)
    }
}

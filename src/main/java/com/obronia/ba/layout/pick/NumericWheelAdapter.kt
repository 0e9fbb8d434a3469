/*
 * Serves minValue through maxValue inclusive as wheel items; for 1..12 there are 12 items, index 0
 * yields 1 and index 12 yields null.
 */
package com.obronia.ba.layout.pick

/**
 * 数字滚轮数据源, 从 minValue 到 maxValue (含)
 */
class NumericWheelAdapter(private val minValue: Int, private val maxValue: Int) : WheelAdapter {

    override val itemsCount: Int
        get() = maxValue - minValue + 1

    override fun getItem(index: Int): Any? {
        return if (index in 0 until itemsCount) minValue + index else null
    }
}

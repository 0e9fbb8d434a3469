/*
 * Serves a possibly null list to a wheel; a null list counts as empty, and an out-of-range index
 * yields null instead of throwing.
 */
package com.obronia.ba.layout.pick

/**
 * 列表滚轮数据源, 文字取 IPickerViewData.pickerViewText 或 toString()
 */
class ArrayWheelAdapter<T>(private val items: List<T>?) : WheelAdapter {

    override val itemsCount: Int
        get() = items?.size ?: 0

    override fun getItem(index: Int): Any? {
        return items?.getOrNull(index)
    }
}

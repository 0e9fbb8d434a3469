package com.obronia.ba.layout.pick

/**
 * 滚轮数据源
 */
interface WheelAdapter {
    /**
     * 数据条数
     */
    val itemsCount: Int

    /**
     * 获取某一项, 超出范围时返回 null
     */
    fun getItem(index: Int): Any?
}

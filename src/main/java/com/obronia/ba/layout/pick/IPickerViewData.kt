package com.obronia.ba.layout.pick

/**
 * 通用选择器接口
 */
interface IPickerViewData {
    /**
     * 获取文字显示
     */
    val pickerViewText: String?
}

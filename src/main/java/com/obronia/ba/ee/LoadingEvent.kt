package com.obronia.ba.ee

/**
 * 加载框提示弹框
 *
 * @property show 展示
 * @property hint 文本信息
 */
data class LoadingEvent(
    var show: Boolean,
    var hint: String?
)

package com.obronia.ba.ee

import com.obronia.ba.layout.INABarrageView

/**
 * 弹幕闲时
 */
interface OnBarrageIdleListener {

    /**
     * 弹幕空闲时间的回调
     *
     * @param idleTime 空闲时间
     * @param view 弹幕所有的父类view
     */
    fun onIdle(idleTime: Long, view: INABarrageView)
}

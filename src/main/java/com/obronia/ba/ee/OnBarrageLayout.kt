package com.obronia.ba.ee

import android.view.View
import com.obronia.ba.md.Barrage

/**
 * 弹幕布局实现的信息
 */
interface OnBarrageLayout {

    /**
     * 弹幕布局
     *
     * @param view 上个弹幕显示的情况
     * @param barrage 需要显示的弹幕对象
     * @return 返回最后的弹幕布局
     */
    fun barrageLayout(view: View, barrage: Barrage): View?
}

/*
 * Callback that receives the Barrage object passed to onClick.
 */
package com.obronia.ba.ee

import com.obronia.ba.md.Barrage

/**
 * 弹幕点击使用
 */
interface OnBarrageClickListener {
    fun onClick(barrage: Barrage)
}

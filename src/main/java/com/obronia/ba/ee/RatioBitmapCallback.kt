package com.obronia.ba.ee

import android.graphics.Bitmap

/**
 * 图片选择回调
 */
interface RatioBitmapCallback {

    /**
     * 图片比例回调
     */
    fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float)
}

package com.obronia.ba.ee

/**
 * Gif相关监听
 *
 */
interface OnGifListener {
    /**
     * 完成
     *
     */
    fun finished()
}

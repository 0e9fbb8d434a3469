/*
 * Tab callback that reports the new and previous index, plus reselection of the current tab.
 */
package com.obronia.ol.ee

interface OnTabItemSelectedListener {
    fun onSelected(index: Int, preIndex: Int)

    fun onRepeat(index: Int)
}

/*
 * Tab callback that reports only the new and previous index, with no reselection event.
 */
package com.obronia.ol.ee

interface SimpleTabItemSelectedListener {
    fun onSelected(index: Int, preIndex: Int)
}

/*
 * Callback that receives network status changes as an integer code.
 */
package com.obronia.ol.ee

interface NetworEvent {
    fun onNetChange(netStatus: Int)
}

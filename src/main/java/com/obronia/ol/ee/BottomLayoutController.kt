/*
 * Contract for a bottom bar that binds to a ViewPager and can be shown or hidden.
 */
package com.obronia.ol.ee

import androidx.viewpager.widget.ViewPager

interface BottomLayoutController {
    fun setupWithViewPager(viewPager: ViewPager)

    fun showBottomLayout()

    fun hideBottomLayout()
}

/*
 * Adds only constructors to AbstractPagerAdapter. Callers can pass an activity or a
 * FragmentManager, titles as an ArrayList or an Array, and an optional behavior.
 */
package com.obronia.ol

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import com.obronia.ba.ss.AbstractPagerAdapter

open class SmartPagerAdapter : AbstractPagerAdapter {

    /**
     * Activity overloads always use supportFragmentManager. Pages hosted inside a fragment need a
     * FragmentManager overload, given for example that fragment's childFragmentManager.
     */
    constructor(fma: FragmentActivity) : super(fma.supportFragmentManager)

    constructor(fm:FragmentManager) : super(fm)

    /**
     * behavior is passed through unchanged. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page's fragment is moved to the resumed state.
     */
    constructor(fm:FragmentManager,behavior:Int) : super(fm,behavior)

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT is passed whenever no behavior argument is given.
     * No-tab overloads pass an empty titles list or array instead.
     */
    constructor(fma: FragmentActivity,fgs:ArrayList<Fragment>) : super(fma.supportFragmentManager,fgs,ArrayList<String>(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    constructor(fma: FragmentActivity, fgs: ArrayList<Fragment>,tabs:ArrayList<String>) : super(fma.supportFragmentManager,fgs,tabs, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    constructor(fm: FragmentManager, fgs: ArrayList<Fragment>,tabs: ArrayList<String>) : super(fm, fgs, tabs, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    /**
     * Passing behavior selects the super constructor that takes it in place of that default.
     */
    constructor(fm: FragmentManager, fgs: ArrayList<Fragment>, behavior:Int) : super(fm, fgs, arrayOf<String>(), behavior)

    constructor(fm: FragmentManager, fgs: ArrayList<Fragment>,tabs: Array<String> , behavior:Int) : super(fm, fgs,tabs, behavior)

    constructor(fma: FragmentActivity, fgs: ArrayList<Fragment>,tabs: Array<String>) : super(fma.supportFragmentManager, fgs,tabs, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    /**
     * The empty titles here are an Array, so this reaches the super constructor that takes an
     * Array. The activity form above uses an ArrayList instead.
     */
    constructor(fm: FragmentManager, fgs: ArrayList<Fragment>) : super(fm, fgs, arrayOf<String>(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    constructor(fm: FragmentManager, fgs: ArrayList<Fragment>,tabs: Array<String>) : super(fm, fgs, tabs, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

}

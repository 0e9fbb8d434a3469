package com.obronia.ba.ss

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

abstract class AbstractPagerAdapter : FragmentStatePagerAdapter {
    private val registeredFragments = SparseArray<Fragment>()

    /**
     * CURRENT FRAGMENT LIST.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * [ViewPager] pageTitle.
     */
    private var titles: ArrayList<String> = ArrayList()

    /**
     * The manager must not be null; passing null throws at construction.
     */
    constructor(manager: FragmentManager?) : super(manager!!, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {}

    constructor(manager: FragmentManager?, behavior: Int) : super(manager!!, behavior) {}

    constructor(
        manager: FragmentManager?,
        fragments: ArrayList<Fragment>,
        tabs: ArrayList<String>,
        behavior: Int
    ) : super(manager!!, behavior) {
        this.fragments = fragments
        this.titles = tabs
    }

    constructor(manager: FragmentManager?, fragments: ArrayList<Fragment>, tabs: Array<String>, behavior: Int) : super(manager!!, behavior) {
        this.fragments = fragments
        // The titles array is turned into a list, the form the other constructor takes.
        this.titles = DataService.getInstance().transferArrayToList(tabs)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Destroying a page (e.g. past the offscreen limit) only forgets its live fragment; the
     * fragment and title stay, so the count and the later pages' indexes do not change.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (registeredFragments.size() > 0) {
            registeredFragments.remove(position)
        }
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Positions are cached here so getRegisteredFragment can return the live fragment the
        // pager created, not a new getItem instance.
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * Returns null when the position was never instantiated or has been destroyed.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments[position]
    }
}

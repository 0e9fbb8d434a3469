/*
 * Robolectric tests of two layouts on a real AppCompat activity. The first covers the status
 * layout's error state: its text, its top spacing from materialBar, its reload click and what
 * detached() undoes. The second covers the sliding layout's background view, which comes from an
 * XML attribute and is expected to stay under any child added later.
 */
package com.obronia.ba.layout

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obronia.ba.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class INAStatusLayoutTest {
    /**
     * The AppCompat theme is set before setup because an AppCompatActivity cannot be created
     * without one; JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    @Test
    fun errorShowsItsTextReloadsAndDetaches() {
        val status = INAStatusLayout(activity)
        // It starts hidden, so the visibility check below shows that setting the error content is
        // what makes the layout visible.
        status.visibility = View.GONE
        var reloads = 0
        status.setLightContent("网页无法打开")
            .materialBar()
            .setOnReloadListener(object : INAStatusLayout.OnReloadListener {
                override fun reload() {
                    reloads++
                }
            })
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals("网页无法打开", status.findViewById<TextView>(R.id.tvLight)!!.text.toString())
        // Only a lower bound is asserted: after materialBar() the top spacer must be at least as
        // tall as the anBarHeight dimension.
        assertTrue(status.findViewById<View>(R.id.tvTopDistance)!!.layoutParams.height >=
                activity.resources.getDimensionPixelSize(R.dimen.anBarHeight))
        // The click on tvClick must reach the OnReloadListener exactly once, which the counter
        // checks.
        status.findViewById<View>(R.id.tvClick)!!.performClick()
        assertEquals(1, reloads)
        // After detached() the layout is expected to be hidden again, with its inflated error
        // views removed, so tvLight can no longer be found.
        status.detached()
        assertEquals(View.GONE, status.visibility)
        assertNull(status.findViewById<View>(R.id.tvLight))
    }

    @Test
    fun slidingLayoutHoldsItsBackgroundBehindTheContent() {
        // The background layout is given through the anBackgroundView attribute, the way XML would
        // supply it.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.anBackgroundView, "@layout/base_item_error")
            .build()
        val sliding = INASlidingLayout(activity, attrs)
        val content = View(activity)
        sliding.addView(content)
        // The background view already exists before any child is added, so it takes index 0 and
        // the added content sits above it at index 1.
        val background = sliding.getBackgroundView<View>()!!
        assertEquals(0, sliding.indexOfChild(background))
        assertEquals(1, sliding.indexOfChild(content))
    }
}

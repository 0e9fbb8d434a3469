/*
 * Exercises library pieces directly: AppLifecycleObserver, LiveDataBus, the helpers in
 * com.obronia.ba.of, OLibrary.initBugly, RoundBackgroundSpan, and a list of ViewBinding classes.
 * Native graphics mode makes drawing into a bitmap produce real pixels, which the span test reads
 * back. idle() advances the looper clock by the given milliseconds; with 0 it runs only what is
 * already due.
 */
package com.obronia.ba

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.startup.InitializationProvider
import androidx.viewbinding.ViewBinding
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.of.RoundBackgroundSpan
import com.obronia.ba.of.ValueOf
import com.obronia.ba.of.boldText
import com.obronia.ba.of.check
import com.obronia.ba.of.isHtml
import com.obronia.ba.of.isHttp
import com.obronia.ba.of.notNull
import com.obronia.ba.of.roundHalfUp
import com.obronia.ba.of.setClickListener
import com.obronia.ba.ss.LiveDataBus
import com.obronia.ba.util.DoubleUtils
import com.obronia.ba.util.SPUtils
import com.obronia.ol.OLibrary
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibrarySurfaceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun lifecycleObserverReportsForegroundAndBackgroundToItsListeners() {
        val heard = ArrayList<Boolean>()
        val listener = object : AppForegroundListener {
            override fun onChanged(isForeground: Boolean) { heard.add(isForeground) }
        }
        // the host's part: Android creates the manifest's providers at process start, Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravevan.demo.androidx-startup")
        // The listener hears one change per foreground switch and nothing after it is
        // unregistered.
        AppLifecycleObserver.register(listener)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        // Starting the first activity reports true once.
        assertEquals(listOf(true), heard)
        assertTrue(AppLifecycleObserver.isForeground)
        controller.pause().stop()
        idle(1000) // the process lifecycle waits 700 ms before it reports the stop
        assertEquals(listOf(true, false), heard)
        assertFalse(AppLifecycleObserver.isForeground)

        // After unregistering, isForeground still follows the lifecycle, but heard gets no new
        // entries.
        AppLifecycleObserver.unregister(listener)
        controller.start()
        idle()
        assertTrue(AppLifecycleObserver.isForeground)
        assertEquals(listOf(true, false), heard)
        // Ends the activity and idles so the delayed stop report runs before the test returns.
        controller.pause().stop().destroy()
        idle(1000)
    }

    @Test
    fun liveDataBusDeliversWhatIsPostedUnderItsKey() {
        val got = ArrayList<String?>()
        // The observer is typed on one key; a post under that same key without a type reaches it,
        // while the post under another key does not.
        LiveDataBus.get().with("lib10_key", String::class.java).observeForever { got.add(it) }
        LiveDataBus.get().with("lib10_key").postValue("a")
        LiveDataBus.get().with("other_key").postValue("b")
        idle()
        assertEquals(listOf<String?>("a"), got)
    }

    @Test
    fun expandHelpersFollowTheirRules() {
        // isHtml is true for a font tag, but false for a bold tag, for null and for blank text.
        assertTrue("<font color='red'>1</font>".isHtml())
        assertFalse("<b>1</b>".isHtml())
        assertFalse((null as String?).isHtml())
        assertFalse("  ".isHtml())
        assertTrue("https://a.b/c?d=1".isHttp())
        // isHttp requires a scheme and rejects a URL that contains a space.
        assertFalse("www.a.b".isHttp())
        assertFalse("http://a b".isHttp())
        assertTrue("x".notNull())
        // notNull is false for null, for empty and blank strings, and for the literal text "null".
        listOf(null, "", " ", "null").forEach { assertFalse(it.notNull()) }
        // roundHalfUp keeps two places and rounds halves away from zero: 2.345 gives 2.35, -2.345
        // gives -2.35, 2.344 gives 2.34, and null gives null.
        assertEquals(BigDecimal("2.35"), roundHalfUp(BigDecimal("2.345")))
        assertEquals(BigDecimal("-2.35"), roundHalfUp(BigDecimal("-2.345")))
        assertEquals(BigDecimal("2.34"), roundHalfUp(BigDecimal("2.344")))
        assertNull(roundHalfUp(null))

        val edit = EditText(app)
        // check() is false for empty or blank text and true once there is a visible character.
        assertFalse(edit.check())
        edit.setText("  ")
        assertFalse(edit.check())
        edit.setText("a")
        assertTrue(edit.check())

        // the last listener set is kept; a tap within 500 ms of the last one is ignored
        val clicks = ArrayList<String>()
        edit.setClickListener({ clicks.add("first") })
        edit.setClickListener({ clicks.add("kept") })
        // This call resets the fast-click clock, and the 600 ms idle puts the first tap past the
        // window; the second tap comes at once, inside it.
        DoubleUtils.isFastClickOf()
        idle(600)
        edit.performClick()
        edit.performClick()
        assertEquals(listOf("kept"), clicks)

        boldText(edit, true)
        assertTrue(edit.typeface.isBold)
        // toBoolean with a null input returns the given default, here true.
        assertTrue(ValueOf.toBoolean(null, true))
    }

    @Test
    fun initBuglyStartsCrashReportAndKeepsTheId() {
        CrashReport.setServerUrl("http://127.0.0.1:1/") // uploads go to loopback
        OLibrary.initBugly("lib10-bugly")
        // The id is stored both in AppDatabase.get() and in SPUtils under "buglyId".
        assertEquals("lib10-bugly", AppDatabase.get().buglyId)
        assertEquals("lib10-bugly", SPUtils.getString("buglyId"))
        assertNotNull(CrashReport.getBuglyVersion(app))
    }

    @Test
    fun roundBackgroundSpanPaintsItsCircleAndRestoresThePaint() {
        val paint = Paint().apply { textSize = 20f; color = Color.BLACK }
        val span = RoundBackgroundSpan(app, Color.RED, Color.WHITE)
        // getSize returns the measured width of the text, cut to an int.
        assertEquals(paint.measureText("3").toInt(), span.getSize(paint, "3", 0, 1, null))
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        // Draws at x 0 between top 0 and bottom 40, with the baseline at 30; the pixel at (28, 15)
        // falls inside the red circle.
        span.draw(Canvas(bitmap), "3", 0, 1, 0f, 0, 30, 40, paint)
        assertEquals(Color.RED, bitmap.getPixel(28, 15))
        // The paint's colour and text size are the same after draw as before.
        assertEquals(Color.BLACK, paint.color)
        assertEquals(20f, paint.textSize)
    }

    @Test
    fun unusedBindingsInflateTheirLayoutsWithTheirViews() {
        // The theme wrapper supplies the theme attributes that these layouts' views read while
        // inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, com.dravevan.demo.R.style.DayNightTheme))
        val ba = "com.obronia.ba.databinding."
        val demo = "com.dravevan.demo.databinding."
        listOf(ba + "BaseRecyclerviewBinding", ba + "BaseItemLineBinding", ba + "BaseItemLineoneBinding",
            ba + "BaseItemLinegapBinding", ba + "ItemPageLayoutBinding", ba + "ItemNavMaterialBinding",
            ba + "ItemNavMaterialOnlyiconBinding", ba + "ItemNavNormalBinding", ba + "ItemNavRoundMessageBinding",
            ba + "DialogToastBinding", demo + "FragmentHome1Binding", demo + "FragmentHome2Binding",
            demo + "AdapterFragmentBinding").forEach { name ->
            val type = Class.forName(name)
            // Tries the one-argument inflate first; a binding without it is inflated through the
            // two-argument form into a throwaway FrameLayout parent.
            val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                ?.invoke(null, inflater)
                ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(app))
            assertNotNull(name, (binding as ViewBinding).root)
            // Each binding must expose at least one View field, and every one of them must be
            // non-null after inflation.
            type.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .also { assertTrue(name, it.isNotEmpty()) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}

/*
 * Robolectric tests drive MainActivity's MainFragment: its three theme buttons, its grid of demo
 * items, and what each item opens. Before reading or tapping, the helpers advance the main
 * looper's clock, because the fragment and the RecyclerView rows appear only after posted work
 * runs. Each click is checked against the next intent taken from the application shadow's queue of
 * started activities. A click that starts nothing leaves that queue empty, so the next read
 * returns null. The night-mode test builds a fresh screen per button and first prunes AppCompat's
 * delegate set, so only that screen is recreated.
 */
package com.dravevan.demo

import android.os.Looper
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.main.MainFragment
import com.dravevan.demo.activity.BlurActivity
import com.dravevan.demo.activity.HttpActivity
import com.dravevan.demo.activity.RoomActivity
import com.dravevan.demo.activity.StickActivity
import com.obronia.ba.dialog.LoadingDialog
import com.obronia.ol.H5Activity
import com.obronia.ol.PictureActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idling 100 ms of looper time lets the fragment transaction committed during setup run before
     * the lookup in fl_layout. The cast throws if another kind of fragment sits there.
     */
    private fun fragment(controller: ActivityController<MainActivity>): MainFragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return controller.get().supportFragmentManager.findFragmentById(R.id.fl_layout) as MainFragment
    }

    /**
     * Scrolling first gives the row at this position a bound view holder; without it,
     * findViewHolderForAdapterPosition returns null and the !! throws. Idling the looper
     * afterwards runs what the click posted, such as dialogs, toasts and activity starts, before
     * the caller asserts.
     */
    private fun clickItem(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Screens of earlier tests stay registered with AppCompat, which would recreate them too. */
    private fun keepOnlyThisScreen(activity: AppCompatActivity) {
        // Reads AppCompat's private static delegate set by reflection, so the string must match
        // AppCompat's field name exactly.
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        // Drops every weak reference whose delegate is not this activity's, including cleared ones
        // whose get() returns null.
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as MutableSet<WeakReference<AppCompatDelegate>>).removeAll { it.get() !== activity.delegate }
    }

    @Test
    fun themeButtonsSwitchTheNightModeAndTheLabelFollows() {
        // Before any button is pressed, the label shows the follow-system mode as "system".
        assertEquals("system", fragment(Robolectric.buildActivity(MainActivity::class.java).setup()).binding.tv.text.toString())
        // The four lists are read by the same index i, so each button is paired with its expected
        // toast, default night mode and label.
        val buttons = listOf<(MainFragment) -> android.view.View>({ it.binding.openDaynight }, { it.binding.closeDaynight }, { it.binding.flowSystem })
        val toasts = listOf("夜间模式已开启", "夜间模式已关闭", "系统")
        val modes = listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val labels = listOf("night", "day", "system")
        for (i in buttons.indices) {
            // The switch recreates the screen; the label is read from the new one.
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            keepOnlyThisScreen(controller.get())
            buttons[i](fragment(controller)).performClick()
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast())
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode())
            // fragment() is called again after the click, so the label is read from the recreated
            // screen's fragment rather than the old one.
            assertEquals(labels[i], fragment(controller).binding.tv.text.toString())
        }
    }

    @Test
    fun gridShowsEveryTitleWithItsCover() {
        val recyclerView = fragment(Robolectric.buildActivity(MainActivity::class.java).setup()).binding.recyclerView
        val titles = app.resources.getStringArray(R.array.title)
        // At least 15 titles are needed because the item tests click positions up to 14.
        assertTrue(titles.size >= 15)
        assertEquals(titles.size, recyclerView.adapter!!.itemCount)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // A row's name is its adapter position in full-width parentheses, then a colon and the
        // title; for position 0 it is "（0）:" followed by titles[0].
        assertEquals("（0）:${titles[0]}", first.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        val cover = first.findViewById<ImageView>(R.id.iv_cover)!!
        // Glide decodes the asset on its own threads and hands the image over on the main thread.
        for (i in 0 until 250) {
            if (cover.drawable != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(cover.drawable)
    }

    @Test
    fun itemZeroConfirmsThenOpensTheWebPage() {
        val recyclerView = fragment(Robolectric.buildActivity(MainActivity::class.java).setup()).binding.recyclerView
        clickItem(recyclerView, 0)
        // The cast fails if the latest dialog is not a LoadingDialog.
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        // The dialog text starts with the current mode label; nothing has switched the mode in
        // this test, so the label is "system".
        assertTrue(dialog.findViewById<TextView>(com.obronia.ba.R.id.tvText)!!.text.startsWith("当前为：system；"))

        // Pressing the bottom button confirms, and the started web page carries its title and url
        // as extras.
        dialog.findViewById<TextView>(com.obronia.ba.R.id.btnBottom)!!.performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, web.component!!.className)
        assertEquals("夜间模式介绍", web.getStringExtra("title"))
        assertEquals("https://zhuanlan.zhihu.com/p/24269723", web.getStringExtra("url"))
    }

    @Test
    fun itemsOpenTheirScreensAndTheOthersDoNothing() {
        val recyclerView = fragment(Robolectric.buildActivity(MainActivity::class.java).setup()).binding.recyclerView
        // Positions 0 and 5 are left out because other tests cover them.
        val screens = mapOf(1 to StickActivity::class.java, 3 to RoomActivity::class.java, 4 to HttpActivity::class.java,
            7 to BlurActivity::class.java, 14 to PictureActivity::class.java)
        for ((position, screen) in screens) {
            clickItem(recyclerView, position)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // Each of these positions starts nothing, so the queue of started activities stays empty.
        for (position in listOf(2, 6, 8, 9, 10, 11, 12, 13)) {
            clickItem(recyclerView, position)
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun dingTalkOpensOnlyWhenInstalled() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = fragment(controller)
        // With the package not installed, openDingTalk returns false and clicking item 5 starts
        // nothing.
        assertFalse(fragment.openDingTalk(controller.get()))
        clickItem(fragment.binding.recyclerView, 5)
        assertNull(shadowOf(app).nextStartedActivity)

        val launcher = ComponentName("com.alibaba.android.rimet", "com.alibaba.android.rimet.LaunchHomeActivity")
        val packageManager = shadowOf(app.packageManager)
        // Registers the package, its launcher activity and a MAIN/LAUNCHER filter with the shadow
        // package manager, so a launch lookup for that package can resolve to this component.
        packageManager.installPackage(PackageInfo().apply {
            packageName = launcher.packageName
            applicationInfo = ApplicationInfo().apply { packageName = launcher.packageName }
        })
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        clickItem(fragment.binding.recyclerView, 5)
        // Once the package is installed, the same click starts exactly that component.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }
}

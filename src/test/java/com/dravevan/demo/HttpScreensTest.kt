/*
 * Robolectric tests that reach the network demos through HttpActivity's buttons, as a user would,
 * with the app's API pointed at a local DoctorStub server. Each test records every started
 * ActivityController, and the server, so that @After can tear them down. Loading is asynchronous,
 * so tests wait with awaitMain or idle the main looper before asserting. Rows are read back
 * through the RecyclerView's view holders.
 */
package com.dravevan.demo

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravevan.demo.activity.HttpActivity
import com.dravevan.demo.activity.http.DownloadActivity
import com.dravevan.demo.activity.http.HttpNetActivity
import com.obronia.ba.DoctorStub
import com.obronia.ba.awaitMain
import com.obronia.ba.dialog.LoadingDialog
import com.obronia.ba.util.ScreenUtils
import com.obronia.ol.OLibrary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The network demos as a user reaches them from HttpActivity: the doctor list against the
 * stand-in server of stubs/, its error path, and the DownloadManager download screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1280dp") // tall enough that all five rows of a page are laid out
class HttpScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<*>>()
    private var stub: DoctorStub? = null

    @After
    fun destroyScreens() {
        // Pausing, stopping and destroying each screen in turn runs its lifecycle cleanup before
        // the next test.
        started.forEach { it.pause().stop().destroy() }
        // stub stays null when a test never starts a server, as in the download test.
        stub?.close()
    }

    /** Taps the index button and starts the screen it asks for. */
    private fun <A : android.app.Activity> openFromIndex(cls: Class<A>, button: (HttpActivity) -> android.view.View): A {
        val index = Robolectric.buildActivity(HttpActivity::class.java).setup().also { started.add(it) }.get()
        button(index).performClick()
        // Robolectric records the Intent instead of launching it. The test checks the Intent's
        // target, then builds that screen from the same Intent so any extras reach it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }.get()
    }

    private fun pointAt(baseUrl: String) {
        // The base URL must be set before initApi rebuilds the API and before the screen opens,
        // because the screen loads as soon as it starts. The cast requires the test application to
        // be DemoApp.
        OLibrary.setBaseUrl(baseUrl)
        (app as DemoApp).initApi()
    }

    private fun names(screen: HttpNetActivity): List<String> {
        val list = screen.binding.recyclerView
        // Idling 100 ms of main-looper time lets pending binding and layout finish before the
        // holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.adapter!!.itemCount).map {
            // findViewHolderForAdapterPosition returns null for rows not laid out, which is why
            // the qualifier makes the screen tall. A hidden name becomes the text null, so the
            // list comparison fails.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(com.obronia.ol.R.id.tvName)!!.takeIf { it.isShown }?.text.toString()
        }
    }

    @Test
    fun doctorListLoadsRefreshesFromTheTitleBarAndBindsATappedRow() {
        stub = DoctorStub().also { pointAt(it.baseUrl) }
        val screen = openFromIndex(HttpNetActivity::class.java) { it.binding.inaBtn1 }
        awaitMain { screen.binding.recyclerView.adapter?.itemCount == 5 }
        assertEquals(listOf("张明", "李华", "王芳", "赵磊", "陈静"), names(screen))
        assertEquals("王芳", screen.binding.tvOne.text.toString())
        assertEquals("主治医师，擅长心律失常的诊断与治疗", screen.binding.textStr)

        // "刷新" on the title bar: HttpVm.refresh asks for page 1
        val bar = screen.inaBarLayout!!
        assertEquals("刷新", bar.findViewById<TextView>(com.obronia.ol.R.id.rightTxB)!!.text.toString())
        bar.findViewById<android.view.View>(com.obronia.ol.R.id.frameRightB)!!.performClick()
        // Waiting for the first name to change shows that the refreshed page has arrived; the next
        // assert checks it replaced the old rows rather than adding to them.
        awaitMain { names(screen).firstOrNull() == "刘洋" }
        assertEquals(listOf("刘洋", "杨帆", "黄敏", "周涛", "吴婷"), names(screen))
        assertEquals("黄敏", screen.binding.tvOne.text.toString())
        assertEquals(true, screen.vm._finishRefresh.value)

        // a row tap binds that row
        screen.binding.recyclerView.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Idling the main looper runs any work queued by the click before tvOne is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("吴婷", screen.binding.tvOne.text.toString())
    }

    @Test
    fun fewerThanThreeDoctorsAndAnEmptyRefreshPageAreListed() {
        // two doctors: page 0 holds both, the refresh's page 1 is empty
        val data = File.createTempFile("doctors", ".tsv").apply {
            // The file has two tab-separated rows of four fields, and DoctorStub serves from it
            // instead of its own data.
            writeText("1472856590365970432\tHID0101\t张明\t主任医师\n1472856590365970432\tHID0101\t李华\t副主任医师\n"); deleteOnExit()
        }
        stub = DoctorStub(data).also { pointAt(it.baseUrl) }
        val screen = openFromIndex(HttpNetActivity::class.java) { it.binding.inaBtn1 }
        awaitMain { screen.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("张明", "李华"), names(screen))
        // the handler ran to its end
        assertEquals(100, (screen.findViewById<View>(R.id.textView)!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)

        screen.inaBarLayout!!.findViewById<View>(com.obronia.ol.R.id.frameRightB)!!.performClick()
        // Waits for the view model's resultLiveData to hold a value, then idles the looper so its
        // observers run.
        awaitMain { screen.vm.resultLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // An empty refresh page must leave the adapter empty and clear tvOne rather than keep the
        // earlier rows.
        assertEquals(0, (screen.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("", screen.binding.tvOne.text.toString())
    }

    @Test
    fun errorCodeFromTheStandInIsToastedAndTheScreenStays() {
        // the stand-in on a data file without the screen's hospital answers code 0 with a message
        val data = File.createTempFile("doctors", ".tsv").apply { writeText("9\tHID0101\t某\t某\n"); deleteOnExit() }
        stub = DoctorStub(data).also { pointAt(it.baseUrl) }
        val screen = openFromIndex(HttpNetActivity::class.java) { it.binding.inaBtn1 }
        // The error arrives as a toast, so the test waits for any toast text and then compares it
        // with the server's message.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("医院不存在：1472856590365970432", ShadowToast.getTextOfLatestToast())
        // The list stays empty and the screen stays open: an error code must not close the
        // Activity.
        assertEquals(0, screen.binding.recyclerView.adapter?.itemCount ?: 0)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun stoppedServerShowsTheErrorDialog() {
        // Closing the server right after pointing at it leaves a base URL with nothing listening,
        // so the request fails at connection.
        stub = DoctorStub().also { pointAt(it.baseUrl); it.close() }
        val screen = openFromIndex(HttpNetActivity::class.java) { it.binding.inaBtn1 }
        awaitMain { ShadowDialog.getLatestDialog() is LoadingDialog && ShadowToast.getTextOfLatestToast() != null }
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        // The view model's error event is expected to carry code 504. Its message is what both the
        // dialog's tvText and the toast show.
        assertEquals(504, screen.vm._errorEvent.value!!.errCode)
        val message = screen.vm._errorEvent.value!!.message
        assertEquals(message, dialog.findViewById<TextView>(com.obronia.ol.R.id.tvText)!!.text.toString())
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
        dialog.dismiss()
    }

    @Test
    fun downloadScreenShowsTheMimeTypeAndTheFinishedPath() {
        val screen = openFromIndex(DownloadActivity::class.java) { it.binding.inaBtn2 }
        // Right after setup, the screen is expected to show the MIME type it computed.
        assertEquals("application/pdf", screen.binding.tv.text.toString())
        // the bar's row starts below the status bar and covers none of the content
        val bar = screen.inaBarLayout!!.findViewById<View>(com.obronia.ba.R.id.frameLayout)!!
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(top(bar.findViewById(com.obronia.ba.R.id.tvTitle)!!) >= ScreenUtils.statusBarHeight)
        assertTrue(top(screen.binding.tv) >= top(bar) + bar.height)

        screen.binding.startDownload.performClick()
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // ShadowDownloadManager counts enqueued requests, and one click must enqueue exactly one.
        assertEquals(1, shadowOf(manager).requestCount)
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals("https://downloads.example/app-latest.apk", request.uri.toString())

        // the host's download manager completes the download
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The shadow request is marked successful before ACTION_DOWNLOAD_COMPLETE is broadcast
        // with its id. Any status query the screen makes on receipt therefore sees a finished
        // download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        awaitMain { screen.binding.tv.text.startsWith("下载完成") }
        // The final text is the 下载完成 prefix followed by the request's destination path.
        assertEquals("下载完成${request.destination.path}", screen.binding.tv.text.toString())
    }
}

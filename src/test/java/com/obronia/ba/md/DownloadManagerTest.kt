/*
 * Checks BaseViewModel.download against Robolectric's DownloadManager shadow. In the first test,
 * one request is enqueued with a destination ending in download/sample.pdf and a stored record for
 * its URL; a completion broadcast with another id is ignored, and the matching id with a
 * successful status yields download_success. The second test counts completion receivers and
 * downloads content observers: a new download is expected to replace the previous listeners rather
 * than add to them, and onDestroy is expected to remove both.
 */
package com.obronia.ba.md

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.obronia.ba.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * BaseViewModel.download hands the request to Android's DownloadManager (Robolectric's shadow
 * stands in) and hears its completion through DownloadReceiver.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    @Test
    fun enqueuesAndHearsTheCompletion() {
        val app = RuntimeEnvironment.getApplication()
        val vm = BaseViewModel().apply { setApp(app) }
        val updates = mutableListOf<OlCode>()
        val req = DownloadReq("http://127.0.0.1:1/files/sample.pdf")
        // The callback records only each update's finished code.
        vm.download(req) { updates.add(it.finished) }

        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        // req._id holds the id the manager gave the enqueued request; the completion broadcasts
        // below must carry that id to count.
        val request = shadowOf(manager.getRequest(req._id))
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/download/sample.pdf"))
        assertEquals(1, vm.loadAllByUrl("http://127.0.0.1:1/files/sample.pdf").size)

        // another download's completion is not this one's
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, req._id + 1))
        // Idling the main looper delivers the broadcast before the test checks that nothing was
        // recorded.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updates.toString(), updates.isEmpty())

        // the host's download manager completes the download
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, req._id))
        awaitMain { updates.isNotEmpty() }
        assertEquals(OlCode.download_success, updates.last())
    }

    @Test
    fun aNewDownloadAndTheScreensEndLetGoOfTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        val vm = BaseViewModel().apply { setApp(app) }
        // Returns a pair: the receivers registered for the completion action, and the observers on
        // the downloads content URI.
        fun listening() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) } to
            shadowOf(app.contentResolver).getContentObservers(Uri.parse("content://downloads/")).size
        vm.download(DownloadReq("http://127.0.0.1:1/files/a.pdf"))
        vm.download(DownloadReq("http://127.0.0.1:1/files/b.pdf"))
        // After two downloads there is still only one of each, because the second download
        // replaced the first one's listeners.
        assertEquals(1 to 1, listening())
        vm.onDestroy()
        // Idling runs anything onDestroy posted before the listeners are counted again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0 to 0, listening())
    }
}

/*
 * Tests BaseViewModel.downloadOl over HTTP against three sources: DoctorStub's 300000-byte file, a
 * server built here on the JDK HttpServer that ignores Range, and a path that does not exist. The
 * download helper starts a download, waits for an update whose finished code is no longer
 * download_default, and then advances the main looper one more second so delayed progress posts
 * run too. The checks cover the saved bytes, the stored record, resuming a truncated file with a
 * Range request, a pause set from inside the progress callback, and the failure code and text.
 */
package com.obronia.ba.md

import com.obronia.ba.DoctorStub
import com.obronia.ba.awaitMain
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.time.Duration

/**
 * BaseViewModel.downloadOl against the stand-in server's file (stubs/), with records and resume.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadOlTest {

    private lateinit var stub: DoctorStub
    private val vm = BaseViewModel()

    @Before
    fun start() {
        stub = DoctorStub()
        // The view model gets the application before any test calls downloadOl or reads records.
        vm.setApp(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = stub.close()

    /**
     * Returns the last update whose finished code is not download_default, together with every
     * progress value seen along the way.
     */
    private fun download(url: String): Pair<DownloadReq, List<Int>> {
        val progress = mutableListOf<Int>()
        var last: DownloadReq? = null
        vm.downloadOl(DownloadReq(url)) {
            progress.add(it.progress)
            if (it.finished != OlCode.download_default) last = it
        }
        awaitMain { last != null }
        // progress is handed on a second after each write; run those too, however fast the download was
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return last!! to progress
    }

    /**
     * The bytes the stub's file is expected to hold and that the test server sends: byte i is i
     * mod 251, so byte 251 is 0 and byte 252 is 1.
     */
    private val expected = ByteArray(300_000) { (it % 251).toByte() }

    @Test
    fun downloadsRecordsAndResumes() {
        // The stub serves its 300000-byte file at this path; the saved file is compared with
        // expected byte for byte.
        val url = stub.baseUrl + "files/app-latest.apk"
        val (done, progress) = download(url)
        assertEquals(OlCode.download_success, done.finished)
        assertEquals("下载完成", done.message)
        // The progress list must end at 100 and hold more than one value, so progress was reported
        // during the download and not only at its end.
        assertTrue(progress.toString(), progress.last() == 100 && progress.size > 1)
        val file = done.downloadResultFile!!
        assertArrayEquals(expected, file.readBytes())
        val record = vm.loadDownloadByUrl(url)!!
        assertEquals(OlCode.download_success, record.finished)
        assertEquals(300_000L, record.finishedLength)
        assertEquals(file.absolutePath, record.downloadPath)
        // Filtering by this URL limits the check to this download's record, whatever else is
        // stored.
        assertEquals(listOf(url), vm.loadAll().map { it.url }.filter { it == url })

        // a partial file is resumed from where it stops
        RandomAccessFile(file, "rw").use { it.setLength(100_000) }
        val (resumed, _) = download(url)
        assertEquals(OlCode.download_success, resumed.finished)
        assertArrayEquals(expected, file.readBytes())
        assertTrue(stub.headers().contains("hdr range: bytes=100000-"))
        // The resumed download updates the existing record instead of adding a second one for the
        // URL.
        assertEquals(1, vm.loadAllByUrl(url).size)

        // a whole file is reported done at once
        assertEquals(OlCode.download_success, download(url).first.finished)
    }

    /** A server that ignores Range: the whole file, all but its first 1000 bytes once [gate] opens. */
    private fun wholeFileServer(gate: CountDownLatch = CountDownLatch(0)) =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A cached pool means a handler blocked on the gate does not stop the server from
            // serving other exchanges.
            executor = Executors.newCachedThreadPool()
            // Every path answers 200 with the full length, whatever Range was sent. The flush
            // pushes out the first 1000 bytes before the handler waits on the gate.
            createContext("/") { ex ->
                ex.sendResponseHeaders(200, expected.size.toLong())
                ex.responseBody.write(expected, 0, 1000)
                ex.responseBody.flush()
                // The handler waits at most 20 seconds; with the default latch, whose count is 0,
                // it goes on at once.
                gate.await(20, TimeUnit.SECONDS)
                ex.responseBody.write(expected, 1000, expected.size - 1000)
                ex.close()
            }
            start()
        }

    @Test
    fun serverWithoutRangeGetsTheFileWrittenFromTheStart() {
        val server = wholeFileServer()
        try {
            val url = "http://127.0.0.1:${server.address.port}/files/whole.bin"
            val file = download(url).first.downloadResultFile!!
            // The file is truncated, but this server answers 200 with the whole body, so the
            // download must write from offset 0 instead of appending. The byte comparison would
            // catch data written at a wrong offset.
            RandomAccessFile(file, "rw").use { it.setLength(100_000) }
            assertEquals(OlCode.download_success, download(url).first.finished)
            assertArrayEquals(expected, file.readBytes())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun pausedDownloadStopsAndSaysSo() {
        // With a count of 1, the server stops after 1000 bytes until the test opens the gate.
        val gate = CountDownLatch(1)
        val server = wholeFileServer(gate)
        try {
            var paused = false
            var last: DownloadReq? = null
            vm.downloadOl(DownloadReq("http://127.0.0.1:${server.address.port}/files/paused.bin")) {
                // The first progress update sets download_pause on the request; every update after
                // that is kept as last.
                if (!paused) it.finished = OlCode.download_pause else last = it
                paused = true
            }
            // the first 1000 bytes' progress pauses it; the rest comes after
            awaitMain { paused }
            // Opening the gate lets the server send the rest, which the paused download must not
            // write.
            gate.countDown()
            // its end is posted at once (progress only a second later: the clock stays)
            val end = System.currentTimeMillis() + 20_000
            while (last == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(OlCode.download_pause, last?.finished)
            // Only the 1000 bytes received before the pause stay in the file.
            assertEquals(1000L, last!!.downloadResultFile!!.length())
        } finally {
            // The gate is counted down again here, so a test that fails before opening it does not
            // leave the server's handler blocked.
            gate.countDown()
            server.stop(0)
        }
    }

    @Test
    fun failingUrlGivesTheFailureText() {
        // The stub does not serve this path, so the download fails, and the failed state is also
        // saved as the URL's record.
        val (failed, _) = download(stub.baseUrl + "missing/file.zip")
        assertEquals(OlCode.download_failure, failed.finished)
        assertEquals("下载失败", failed.message)
        assertEquals(OlCode.download_failure, vm.loadDownloadByUrl(stub.baseUrl + "missing/file.zip")!!.finished)
    }
}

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
import java.io.RandomAccessFile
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
        vm.setApp(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = stub.close()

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

    private val expected = ByteArray(300_000) { (it % 251).toByte() }

    @Test
    fun downloadsRecordsAndResumes() {
        val url = stub.baseUrl + "files/app-latest.apk"
        val (done, progress) = download(url)
        assertEquals(OlCode.download_success, done.finished)
        assertEquals("下载完成", done.message)
        assertTrue(progress.toString(), progress.last() == 100 && progress.size > 1)
        val file = done.downloadResultFile!!
        assertArrayEquals(expected, file.readBytes())
        val record = vm.loadDownloadByUrl(url)!!
        assertEquals(OlCode.download_success, record.finished)
        assertEquals(300_000L, record.finishedLength)
        assertEquals(file.absolutePath, record.downloadPath)
        assertEquals(listOf(url), vm.loadAll().map { it.url }.filter { it == url })

        // a partial file is resumed from where it stops
        RandomAccessFile(file, "rw").use { it.setLength(100_000) }
        val (resumed, _) = download(url)
        assertEquals(OlCode.download_success, resumed.finished)
        assertArrayEquals(expected, file.readBytes())
        assertTrue(stub.headers().contains("hdr range: bytes=100000-"))
        assertEquals(1, vm.loadAllByUrl(url).size)
    }

    @Test
    fun failingUrlGivesTheFailureText() {
        val (failed, _) = download(stub.baseUrl + "missing/file.zip")
        assertEquals(OlCode.download_failure, failed.finished)
        assertEquals("下载失败", failed.message)
        assertEquals(OlCode.download_failure, vm.loadDownloadByUrl(stub.baseUrl + "missing/file.zip")!!.finished)
    }
}

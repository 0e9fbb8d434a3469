package com.obronia.ba.db

import com.obronia.ba.md.DownloadReq
import com.obronia.ba.md.OlCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveryDbImplTest {

    @Test
    fun recordsFollowTheDownload() {
        val db = LiveryDbImpl()
        db.insert(DownloadReq("http://127.0.0.1/a.apk").apply { id = "a"; fileName = "a.apk"; downloadPath = "/tmp/a.apk" })
        db.insert(DownloadReq("http://127.0.0.1/b.pdf").apply { id = "b" })
        db.updateNpl("http://127.0.0.1/a.apk", "a", "a.apk", "/tmp/a2.apk", 300L)
        db.updateLoading("http://127.0.0.1/a.apk", "a", 120L, 40, OlCode.download_default.code)
        var a = db.loadDownload("a")!!
        assertEquals(listOf(300L, 120L, 40), listOf(a.length, a.finishedLength, a.progress.toLong()))
        assertEquals("/tmp/a2.apk", a.downloadResultFile!!.path)
        assertTrue(db.isExists("http://127.0.0.1/a.apk", "/tmp/a2.apk"))
        assertFalse(db.isExists("http://127.0.0.1/a.apk", "/tmp/a.apk"))

        db.updateSuccess("http://127.0.0.1/a.apk", "a", 300L)
        a = db.loadDownloadByUrl("http://127.0.0.1/a.apk")!!
        assertEquals(OlCode.download_success, a.finished)
        assertEquals(100, a.progress)
        db.updateFaiure("http://127.0.0.1/b.pdf", "b")
        assertEquals(OlCode.download_failure, db.loadDownload("b")!!.finished)

        assertEquals(listOf("a", "b"), db.loadAll().filter { it.url.startsWith("http://127.0.0.1/") }.map { it.id })
        db.deleteDownload("http://127.0.0.1/a.apk")
        assertNull(db.loadDownloadByUrl("http://127.0.0.1/a.apk"))
        assertEquals(1, db.loadAllByUrl("http://127.0.0.1/b.pdf").size)
    }
}

/*
 * Stores download records as rows of one SQLite table and reads them back as DownloadReq objects.
 * Every read goes through query, which returns rows ordered by _id and turns each one into a
 * DownloadReq with toReq. Each status update goes through update, which matches a row by both url
 * and id. The finished column holds the int code of an OlCode: insert and the update methods write
 * it, and toReq maps it back to the enum.
 */
package com.obronia.ba.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.obronia.ba.KApplication
import com.obronia.ba.KConstants
import com.obronia.ba.md.DownloadReq
import com.obronia.ba.md.OlCode
import java.io.File

/**
 * @属性: 下载记录，表 info_download（LiveryDbEngine）
 */
class LiveryDbImpl(context: Context = KApplication.context) : IliveryDb {

    /**
     * The !! makes construction fail with NullPointerException if getInstance returns null.
     */
    private val engine: LiveryDbEngine = LiveryDbEngine.getInstance(context)!!
    private val table = KConstants.database_download

    override fun loadAll(): MutableList<DownloadReq> {
        return query(null, null)
    }

    override fun loadAllByUrl(url: String): MutableList<DownloadReq> {
        return query("url = ?", arrayOf(url))
    }

    override fun loadDownload(id: String): DownloadReq? {
        // Returns null when no row matches; if several rows match, it returns the one with the
        // lowest _id.
        return query("id = ?", arrayOf(id)).firstOrNull()
    }

    override fun loadDownloadByUrl(url: String): DownloadReq? {
        return query("url = ?", arrayOf(url)).firstOrNull()
    }

    /**
     * Writes every field except _id, with finished stored as its OlCode code.
     */
    override fun insert(appRes: DownloadReq) {
        val values = ContentValues()
        values.put("url", appRes.url)
        values.put("id", appRes.id)
        values.put("fileName", appRes.fileName)
        values.put("length", appRes.length)
        values.put("finishedLength", appRes.finishedLength)
        values.put("progress", appRes.progress)
        values.put("finished", appRes.finished.code)
        values.put("downloadPath", appRes.downloadPath)
        engine.writableDatabase.insert(table, null, values)
    }

    override fun deleteDownload(url: String) {
        engine.writableDatabase.delete(table, "url = ?", arrayOf(url))
    }

    override fun updateNpl(url: String, id: String, filename: String, tempName: String, length: Long) {
        val values = ContentValues()
        values.put("fileName", filename)
        values.put("downloadPath", tempName)
        values.put("length", length)
        update(values, url, id)
    }

    /**
     * status is written as given, unlike updateSuccess and updateFaiure, which write fixed OlCode
     * codes.
     */
    override fun updateLoading(url: String, id: String, length: Long, progress: Int, status: Int) {
        val values = ContentValues()
        values.put("finishedLength", length)
        values.put("progress", progress)
        values.put("finished", status)
        update(values, url, id)
    }

    /**
     * The progress argument is stored as finishedLength, while the progress column is set to 100.
     */
    override fun updateSuccess(url: String, id: String, progress: Long) {
        val values = ContentValues()
        values.put("finished", OlCode.download_success.code)
        values.put("progress", 100)
        values.put("finishedLength", progress)
        update(values, url, id)
    }

    override fun updateFaiure(url: String, id: String) {
        val values = ContentValues()
        values.put("finished", OlCode.download_failure.code)
        update(values, url, id)
    }

    /**
     * moveToFirst is true only when at least one row matches, and use closes the cursor even
     * though the lambda returns from the function.
     */
    override fun isExists(url: String, tempName: String): Boolean {
        engine.readableDatabase.query(table, null, "url = ? and downloadPath = ?", arrayOf(url, tempName), null, null, null)
            .use { return it.moveToFirst() }
    }

    /**
     * When no row has this url and id, nothing is written and no error is raised.
     */
    private fun update(values: ContentValues, url: String, id: String) {
        engine.writableDatabase.update(table, values, "url = ? and id = ?", arrayOf(url, id))
    }

    /**
     * A null selection and null args read the whole table.
     */
    private fun query(selection: String?, args: Array<String>?): MutableList<DownloadReq> {
        val list = mutableListOf<DownloadReq>()
        engine.readableDatabase.query(table, null, selection, args, null, null, "_id")
            .use { cursor ->
                while (cursor.moveToNext()) list.add(toReq(cursor))
            }
        return list
    }

    private fun toReq(cursor: Cursor): DownloadReq {
        val req = DownloadReq(cursor.getString(cursor.getColumnIndexOrThrow("url")))
        req._id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        req.id = cursor.getString(cursor.getColumnIndexOrThrow("id")) ?: ""
        req.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName")) ?: ""
        req.length = cursor.getLong(cursor.getColumnIndexOrThrow("length"))
        req.finishedLength = cursor.getLong(cursor.getColumnIndexOrThrow("finishedLength"))
        req.progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
        val finished = cursor.getInt(cursor.getColumnIndexOrThrow("finished"))
        // A stored code that no OlCode carries is read as download_default.
        req.finished = OlCode.values().firstOrNull { it.code == finished } ?: OlCode.download_default
        req.downloadPath = cursor.getString(cursor.getColumnIndexOrThrow("downloadPath")) ?: ""
        // 下载文件由路径还原
        if (req.downloadPath.isNotEmpty()) {
            req.downloadResultFile = File(req.downloadPath)
            req.downloadUri = Uri.fromFile(req.downloadResultFile)
        }
        return req
    }
}

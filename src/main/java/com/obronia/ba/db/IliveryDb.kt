/*
 * Contract for stored download records (DownloadReq), looked up mostly by URL, with update steps
 * for naming, progress, success and failure. isExists checks a URL together with a temp file name.
 */
package com.obronia.ba.db

import com.obronia.ba.md.DownloadReq

interface IliveryDb {
    fun loadAll(): MutableList<DownloadReq>
    fun loadAllByUrl(url : String): MutableList<DownloadReq>
    fun loadDownload(id: String): DownloadReq?
    fun loadDownloadByUrl(url: String): DownloadReq?
    fun insert(appRes : DownloadReq)
    fun deleteDownload(url: String)
    fun updateNpl(url : String, id : String, filename: String, tempName: String, length: Long)
    fun updateLoading(url : String, id : String, length: Long, progress : Int, status: Int)
    fun updateSuccess(url : String, id : String, progress : Long)
    fun updateFaiure(url : String, id : String)
    fun isExists(url: String, tempName: String):Boolean
}

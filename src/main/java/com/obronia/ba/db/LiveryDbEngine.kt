/*
 * SQLite helper for the download table, kept as one process-wide instance that is built lazily
 * from the application context. The file is named from the db_root preference with a download_
 * prefix, so it never shares Room's file name. onCreate builds the table, and any version change
 * drops and recreates it, discarding stored rows.
 */
package com.obronia.ba.db

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.obronia.ba.KConstants
import com.obronia.ba.util.SPUtils

/**
 * @属性: 下载数据存储
 */
class LiveryDbEngine private constructor(context: Context, name: String) : SQLiteOpenHelper(context, name, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(SQL_DROP)
        db.execSQL(SQL_CREATE)
    }

    companion object {
        private const val VERSION = 1

        private const val SQL_CREATE =  "create table ${KConstants.database_download}(_id integer primary key autoincrement, " +
                "url text, id text, fileName text, length integer, finishedLength integer, progress integer, finished integer, downloadPath text)"
        private const val SQL_DROP = "drop table if exists ${KConstants.database_download}"

        /**
         * Named after db_root with a "download_" prefix: its own file beside Room's database.
         */
        private val dbName: String? by lazy { "download_" + SPUtils.getString(KConstants.param_db_root, "appdata.db") }
        @Volatile
        private var instance: LiveryDbEngine? = null

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        fun getInstance(context: Context): LiveryDbEngine? {
            // Double-checked: the volatile field is read without the lock and again inside it, so
            // only the first caller builds the helper; context arguments from later calls are
            // ignored.
            return instance ?: synchronized(SQLiteOpenHelper::class.java) {
                instance ?: LiveryDbEngine(context.applicationContext,  dbName!!).also { instance = it }
            }
        }
    }
}

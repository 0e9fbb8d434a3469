package com.obronia.ba.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.obronia.ba.KApplication
import com.obronia.ba.KConstants
import com.obronia.ba.of.AppData
import com.obronia.ba.util.SPUtils

/**
 * @属性: app数据库
 *
 * @功能: 创建应用数据库
 */
abstract class AppDatabase : RoomDatabase() {

    // 操作对象dao
    abstract fun appDao(): IAppDao

    companion object {
        /**
         * Throws on access until init() has run, so KApplication.onCreate must call init first.
         */
        lateinit var sAppDatabase: AppDatabase

        fun init() {
            // Holds the class lock so concurrent init calls do not build two instances.
            synchronized(AppDatabase::class) {
                val context =
                    KApplication.context
                sAppDatabase =     Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    dbName!!
                )
                    .allowMainThreadQueries()
                    .build()
            }
        }

        fun insert(appData: AppData): AppDatabase {
            getAppDao().insert(appData)
            return sAppDatabase
        }

        fun update(appData: AppData): AppDatabase {
            getAppDao().update(appData)
            return sAppDatabase
        }

        fun get(): AppData {

            // Always looks up the record with code one as the single app record.
            var appData = getAppDao().getOne(1)
            if (appData == null) {

                // When no record exists, a default one is stored under code one and returned, so
                // get never returns null and later updates of it reach the stored row.
                appData = AppData(1)
                insert(appData)
            }
            return appData
        }

        /**
         * Read from the db_root key; LiveryDbEngine names its own file after the same key.
         */
        private val dbName: String? by lazy { SPUtils.getString(KConstants.param_db_root, "appdata.db") }
        fun getAppDao() = sAppDatabase.appDao()
    }
}

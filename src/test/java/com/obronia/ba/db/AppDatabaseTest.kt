package com.obronia.ba.db

import com.obronia.ba.KApplication
import com.obronia.ba.of.AppData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun applicationStartKeepsTheSettingsRow() {
        assertTrue(KApplication.app is KApplication)
        val row = AppDatabase.get()
        assertEquals(1, row.sid)
        row.appToken = "t-1"
        AppDatabase.update(row)
        assertEquals("t-1", AppDatabase.get().appToken)
        assertEquals(1, AppDatabase.getAppDao().doFindAll().count { it.sid == 1 })
    }

    @Test
    fun daoOperationsOfTheRoomScreen() {
        val dao = AppDatabase.getAppDao()
        val before = dao.doFindAll().size
        dao.insert(AppData().apply { ext = "typed" })
        dao.insertBatch((1..30).map { AppData().apply { ext = "${it}中国" } })
        val rows = dao.doFindAll()
        assertEquals(before + 31, rows.size)
        assertEquals("typed", rows[before].ext)
        assertEquals("30中国", rows.last().ext)

        dao.update(dao.getOne(2)!!.apply { ext = "我是更新数据" })
        assertEquals("我是更新数据", dao.getOne(2)?.ext)
        dao.updateAll()
        assertTrue(dao.doFindAll().all { it.ext == "6.9.6" })

        dao.delete(dao.getOne(1)!!)
        assertNull(dao.getOne(1))
        assertEquals(before + 30, dao.doFindAll().size)
        dao.delAllSaveData()
        assertEquals(0, dao.doFindAll().size)
    }
}

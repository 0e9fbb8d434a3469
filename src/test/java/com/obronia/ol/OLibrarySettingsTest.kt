/*
 * Checks that OLibrary's setters write through to the AppDatabase record and to SPUtils. The
 * setters can be called on the companion or on an instance, and chained calls keep adding
 * settings. Building with nothing saved must store default OlData and AppData objects. Re-running
 * the app's onCreate must register an Rx error handler that logs under the tag "logol".
 */
package com.obronia.ol

import com.dravevan.demo.DemoApp
import com.google.gson.reflect.TypeToken
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.of.AppData
import com.obronia.ba.util.JsonUtils
import com.obronia.ba.util.SPUtils
import com.obronia.ol.md.OlData
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OLibrarySettingsTest {

    @Test
    fun settingsRoundTrip() {
        // No token is stored yet, so isLogin is false; after setToken the same value shows through
        // OLibrary, AppDatabase and getAppData.
        assertFalse(OLibrary.isLogin())
        OLibrary.setToken("t-1")
        assertTrue(OLibrary.isLogin())
        assertEquals("t-1", OLibrary.token)
        assertEquals("t-1", AppDatabase.get().appToken)
        assertEquals("t-1", OLibrary().getAppData().appToken)

        OLibrary.setBaseUrl("http://127.0.0.1:1/")
        assertEquals("http://127.0.0.1:1/", AppDatabase.get().baseUrl)
        assertEquals("http://127.0.0.1:1/", SPUtils.getString("baseUrl"))

        // Entries keep their order and are stored as one JSON array string, read back here with a
        // Gson TypeToken for List<String>.
        OLibrary.addExcludeApi("/a/b").addExcludeApi("c")
        val excluded: List<String> = JsonUtils.gson.fromJson(AppDatabase.get().excludeApi,
            object : TypeToken<List<String>>() {}.type)
        assertEquals(listOf("/a/b", "c"), excluded)

        OLibrary().setChannel("ch1", "渠道一")
        assertEquals("ch1", AppDatabase.get().channelId)
        assertEquals("渠道一", AppDatabase.get().channelName)

        OLibrary.setDbName("x.db")
        assertEquals("x.db", SPUtils.getString("db_root"))

        OLibrary().setCopyRight("作者", "说明").hideCopyRight(true)
        val config = SPUtils.getAny("livery_rops_key") as OlData
        assertEquals("作者", config.copyRightAuthor)
        assertTrue(config.hideCopyRightAuthor)
        assertEquals("说明", OLibrary().getConfig()!!.copyRightDes)

        // The chained page, pageSize and park calls build a map whose keys are "page",
        // "page_items" and "park_code".
        val built = OLibrary().page(2).pageSize(20).park("P1")
        assertEquals(mapOf("page" to 2, "page_items" to 20, "park_code" to "P1"), built.toMap())
    }

    @Test
    fun nextStartRegistersTheErrorHandlerAgain() {
        // the settings (use_anapp) stay from this start; a new process has no Rx error handler
        RxJavaPlugins.setErrorHandler(null)
        (RuntimeEnvironment.getApplication() as DemoApp).onCreate()
        // Clearing the log after onCreate leaves only what the handler writes for the error below.
        ShadowLog.clear()
        // The error goes to the handler installed by onCreate, which must log a message containing
        // "lost" under "logol".
        RxJavaPlugins.onError(IllegalStateException("lost"))
        assertTrue(ShadowLog.getLogsForTag("logol").any { it.msg.contains("lost") })
    }

    @Test
    fun buildWithoutSavedSettingsSavesTheDefaults() {
        // Even with no saved settings, building stores an OlData and an AppData under their keys.
        OLibrary().buildConfig().buildAppData()
        assertTrue(SPUtils.getAny("livery_rops_key") is OlData)
        assertTrue(SPUtils.getAny("req_key_obj") is AppData)
    }
}

/*
 * Checks PackageUtils against a version injected into Robolectric's package manager. It covers the
 * app name, the version name and code, and dotted-version comparison. It also covers the daily
 * update check, which an ignored name or code held in SPUtils suppresses until the stored day
 * changes.
 */
package com.obronia.ba.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageUtilsTest {

    @Before
    fun installedVersion() {
        val context = RuntimeEnvironment.getApplication()
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        info.versionName = "1.2.0"
        info.longVersionCode = 12
    }

    @Test
    fun nameAndVersion() {
        assertEquals("Demo", PackageUtils.appName)
        assertEquals("1.2.0", PackageUtils.versionName)
        assertEquals(12L, PackageUtils.versionCode)
        // Parts compare as numbers, so 10 beats 9 and gives 1. A missing trailing part acts as 0,
        // so "1.0" equals "1.0.0" and "1.2" is lower than "1.2.1".
        assertEquals(1, PackageUtils.compareVersion("1.10", "1.9"))
        assertEquals(0, PackageUtils.compareVersion("1.0", "1.0.0"))
        assertEquals(-1, PackageUtils.compareVersion("1.2", "1.2.1"))
    }

    @Test
    fun dailyUpdateCheckByName() {
        // 1.3.0 is newer than the installed 1.2.0, so it counts as an update; the installed
        // version itself does not.
        assertTrue(PackageUtils.updated("1.3.0"))
        assertFalse(PackageUtils.updated("1.2.0"))
        // the user ignores 1.3.0 for today
        SPUtils.put("ignore_version", "1.3.0")
        assertFalse(PackageUtils.updated("1.3.0"))
        // The ignore entry matches only the exact name, so 1.4 is still offered the same day.
        assertTrue(PackageUtils.updated("1.4"))
        // a new day asks again
        SPUtils.put("int_date_ymd_int", 0L)
        assertTrue(PackageUtils.updated("1.3.0"))
    }

    @Test
    fun dailyUpdateCheckByCode() {
        assertTrue(PackageUtils.updated(13L))
        assertFalse(PackageUtils.updated(12L))
        // The code check uses its own ignore key, separate from the name check, and 13 beats the
        // installed 12.
        SPUtils.put("ignore_version_code", 13L)
        assertFalse(PackageUtils.updated(13L))
        SPUtils.put("int_date_ymd_int", 0L)
        assertTrue(PackageUtils.updated(13L))
    }
}

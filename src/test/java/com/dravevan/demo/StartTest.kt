/*
 * Checks SplashActivity's two outcomes after 3 s of looper time. Without a token it finishes and
 * starts nothing; after OLibrary.setToken it opens MainActivity. The second test also confirms
 * that the package's launch intent points at the splash screen.
 */
package com.dravevan.demo

import android.os.Looper
import com.dravevan.demo.activity.SplashActivity
import com.obronia.ol.OLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashClosesWithoutSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After the 3 s, the splash image's alpha has reached 1.
        assertEquals(1f, splash.binding.ivSplash.alpha)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun splashOpensMainScreenWhenSignedIn() {
        // The token is set before the splash is built, so it is in place when the splash decides
        // where to go.
        OLibrary.setToken("token-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(SplashActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!.component!!.className)
    }
}

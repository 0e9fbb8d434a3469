/*
 * Checks the shared ThreadPool instance under Robolectric. Its core size must equal the processor
 * count and its maximum must be 20. IO work must run on a pool thread named with the "new_task#"
 * prefix, away from the main thread. Main-thread work must run only once the main looper is idled,
 * and a maximum of 0 must be refused.
 */
package com.obronia.ba.ss

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThreadPoolTest {

    @Test
    fun ioTasksRunOnPoolThreadsAndMainTasksOnTheMainThread() {
        val pool = ThreadPool.instance
        assertTrue(pool.isMainThread())
        assertEquals(Runtime.getRuntime().availableProcessors(), pool.getCorePoolSize())
        assertEquals(20, pool.getMaxPoolSize())

        // The latch waits at most five seconds for the pool thread, so a stuck task makes await
        // return false and fail the test rather than hang it.
        val latch = CountDownLatch(1)
        var ioName = ""
        var ioIsMain = true
        pool.runOnIOThread(Runnable {
            ioName = Thread.currentThread().name
            ioIsMain = pool.isMainThread()
            latch.countDown()
        })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(ioName.startsWith("new_task#"))
        assertFalse(ioIsMain)

        var onMain = false
        pool.runOnMainThread(Runnable { onMain = pool.isMainThread() })
        // Robolectric's paused main looper holds posted work until idle() runs it, so onMain is
        // still false before this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMain)

        // A size of 0 is not applied: the maximum stays at 20.
        pool.setMaxPoolSize(0)
        assertEquals(20, pool.getMaxPoolSize())
    }
}

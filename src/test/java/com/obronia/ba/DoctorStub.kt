package com.obronia.ba

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts stubs/DoctorServer.java (the stand-in doctor API server) as a process on a free loopback
 * port and keeps the lines it logs (one "REQ ..." a request, then its "HDR ..." headers).
 * [data] replaces stubs/doctors.tsv.
 */
class DoctorStub(data: File? = null) : AutoCloseable {
    /**
     * A free port is found by binding port 0 and closing the socket; the server is then told to
     * bind that port.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    val baseUrl = "http://127.0.0.1:$port/"
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val process: Process

    init {
        // The running JVM's own java launcher runs the single-file source program.
        val javaBin = File(System.getProperty("java.home"), "bin/java").path
        // listOfNotNull drops the data argument when none is given. stderr is merged into stdout,
        // so every line reaches the log.
        process = ProcessBuilder(listOfNotNull(javaBin, "stubs/DoctorServer.java", port.toString(), data?.path)).redirectErrorStream(true).start()
        val started = CountDownLatch(1)
        // The reader thread drains the output, so the child never blocks on a full pipe. Being a
        // daemon, it does not keep the JVM alive.
        Thread {
            process.inputStream.bufferedReader().forEachLine {
                // The "listening" line releases the latch and is still added to the log.
                if (it.startsWith("DoctorServer listening")) started.countDown()
                log.add(it)
            }
        }.apply { isDaemon = true }.start()
        // After 60 s without that line, the constructor fails and includes the lines logged so
        // far.
        check(started.await(60, TimeUnit.SECONDS)) { "stub did not start: $log" }
    }

    /** Header lines of every request so far, lower case. */
    fun headers(): List<String> = synchronized(log) { log.filter { it.startsWith("HDR ") }.map { it.lowercase() } }

    override fun close() {
        // destroy asks the process to end; the wait below is capped at 10 s and does not force the
        // exit.
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}

/** Runs the main looper (and its clock) until [done] holds, as the app would while waiting. */
fun awaitMain(timeoutMs: Long = 20_000, done: () -> Boolean) {
    // The deadline uses wall time, which is separate from the looper clock that advances 200 ms
    // per round.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The real sleep gives background threads time to post their results.
        Thread.sleep(20)
    }
}

/*
 * Runs tasks either on a background executor that is built on first use or on the Android main
 * thread, through a Handler bound to the main looper. One shared instance comes from the nested
 * holder object. Construction sets the core size to the processor count and creates the handler.
 * The size setters only matter if called before the first background task, because the executor
 * reads the stored sizes once.
 */
package com.obronia.ba.ss

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * ThreadPool
 *
 * 线程池
 */
class ThreadPool private constructor() {
    object SingletonHolder {
        val instance = ThreadPool()
    }

    private val CPU_COUNT: Int
    private var CORE_POOL_SIZE: Int
    private var MAX_POOL_SIZE: Int
    private val KEEP_ALIVE: Long
    private var mThreadPoolExecutor: ThreadPoolExecutor? = null
    private var mMainThreadHandler: Handler? = null
    private val sThreadFactory: ThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger()
        override fun newThread(runnable: Runnable): Thread {
            // The atomic counter gives threads distinct names, new_task#0, new_task#1 and so on,
            // even when several threads are created at once.
            return Thread(runnable, "new_task#" + mCount.andIncrement)
        }
    }

    /**
     * The executor is built once, on first use (one at a time, so concurrent first calls share
     * it), so calls to the size setters after that change only the stored values.
     */
    @Synchronized
    private fun getThreadPoolExecutor(): ThreadPoolExecutor {
        if (mThreadPoolExecutor == null) {
            mThreadPoolExecutor = ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                    KEEP_ALIVE, TimeUnit.SECONDS, LinkedBlockingDeque(), sThreadFactory)
        }
        return mThreadPoolExecutor!!
    }

    private fun init() {
        // This replaces the core size of 3 set just before in the init block, so on an eight-core
        // device the core size starts at 8.
        CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors()
        mMainThreadHandler = Handler(Looper.getMainLooper())
    }

    fun getCorePoolSize(): Int {
        return CORE_POOL_SIZE
    }

    fun setCorePoolSize(corePoolSize: Int) {
        // A zero is ignored and the previous size is kept; the same holds in setMaxPoolSize.
        if (corePoolSize == 0)
            return
        this.CORE_POOL_SIZE = corePoolSize
    }

    fun getMaxPoolSize(): Int {
        return MAX_POOL_SIZE
    }

    fun setMaxPoolSize(maxPoolSize: Int) {
        if (maxPoolSize == 0)
            return
        this.MAX_POOL_SIZE = maxPoolSize
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun runOnIOThread(task: Runnable?) {
        getThreadPoolExecutor().execute(task)
    }

    fun runOnMainThread(task: Runnable?) {
        // This throws if task is null, because of the non-null assertion.
        mMainThreadHandler!!.post(task!!)
    }

    companion object {
        // 是否在工作
        @Volatile
        var FLAG_WORKING = true

        // singleton
        val instance: ThreadPool
            get() = SingletonHolder.instance
    }

    init {
        CPU_COUNT = Runtime.getRuntime().availableProcessors()
        CORE_POOL_SIZE = 3
        MAX_POOL_SIZE = 20
        // The unit is seconds, as passed when the executor is built, so idle threads above the
        // core size end after 10 seconds.
        KEEP_ALIVE = 10
        init()
    }
}

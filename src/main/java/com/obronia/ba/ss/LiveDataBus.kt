/*
 * Hands out one MutableLiveData per string key, created on first request and kept for the life of
 * the shared instance. Every caller of a key therefore posts to and observes the same object.
 */
package com.obronia.ba.ss

import androidx.lifecycle.MutableLiveData

/**
 * 按名称取用的 LiveData 事件总线
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any?> {
        return bus.getOrPut(key) { MutableLiveData() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return with(key) as MutableLiveData<T>
    }

    companion object {
        private val holder: LiveDataBus by lazy { LiveDataBus() }

        @JvmStatic
        fun get(): LiveDataBus = holder
    }
}

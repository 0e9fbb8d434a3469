/*
 * Tracks whether the process is in the foreground from ProcessLifecycleOwner's ON_START and
 * ON_STOP events, and passes each change on to every registered listener. obs must be called once
 * to attach it; until then isForeground stays false and no listener is called.
 */
package com.obronia.ba

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.collection.ArraySet

/**
 * @属性: 监听app是否在后台
 */
object AppLifecycleObserver : LifecycleObserver {

    var isForeground = false
        private set

    /**
     * A set, so registering the same listener twice keeps a single entry.
     */
    private val listeners: ArraySet<AppForegroundListener>  by lazy {
        ArraySet<AppForegroundListener>()
    }

    private fun notify(foreground: Boolean) {
        listeners.forEach { it.onChanged(foreground) }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        isForeground = false
        notify(isForeground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        isForeground = true
        notify(isForeground)
    }

    /**
     * 注册到进程生命周期
     */
    internal fun obs() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun register(listener: AppForegroundListener) {
        this.listeners.add(listener)
    }

    fun unregister(listener: AppForegroundListener) {
        this.listeners.remove(listener)
    }

}

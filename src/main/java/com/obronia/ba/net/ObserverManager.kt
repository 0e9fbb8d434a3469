package com.obronia.ba.net

import j5.a_2

import java.util.HashMap

import t4.b_2

class ObserverManager private constructor() {
    private val mBus: a_2<Any> = a_2.u()
    private val mObservers: HashMap<Class<*>, ObservableWrapper<*>> = hashMapOf()
    private val disposables: w4.a_2 = w4.a_2()

    companion object {
        fun create() = ObserverManager()
    }

    fun dispose() {
        // Wrappers stay cached after dispose, so later calls to of() return these same wrappers.
        for (observableWrapper in mObservers.values) {
            observableWrapper.dispose()
        }
        disposables.a()
    }

    // One cached wrapper per event type, filtered from the shared bus
    fun <T : Any> of(cls: Class<T>): ObservableWrapper<T> {
        // A class seen before gets its cached wrapper back, so callers for the same type share one
        // wrapper and its single stored disposable.
        var observableWrapper: ObservableWrapper<T>? = mObservers[cls] as? ObservableWrapper<T>
        if (observableWrapper == null) {
            val observable: b_2<T> = mBus.m(cls)
            observableWrapper = ObservableWrapper<T>(observable)
            mObservers[cls] = observableWrapper
        }
        return observableWrapper
    }

    fun disposable(disposable: w4.b_2?) {
        // A null argument throws NullPointerException here instead of being ignored.
        disposables.b(disposable!!)
    }

    fun onNext(obj: Any) {
        mBus.onNext(obj)
    }
}

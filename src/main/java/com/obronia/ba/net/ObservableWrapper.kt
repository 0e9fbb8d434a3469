package com.obronia.ba.net

import w4.b_2
import y4.d_2

class ObservableWrapper<T>(private val mOrigin: t4.b_2<T>) {
    private var mDisposable: b_2? = null

    /**
     * Each subscribe call overwrites mDisposable, so dispose only releases the most recent
     * subscription made through this wrapper.
     */
    fun subscribe(onNext: d_2<T>) {
        // Errors without an explicit handler are rethrown
        mDisposable = mOrigin.n(onNext) {
            throw RuntimeException(it)
        }
    }

    fun subscribe(onNext: d_2<T>, consumer: d_2<in Throwable>) {
        mDisposable = mOrigin.n(onNext, consumer)
    }

    fun dispose() {
        mDisposable?.let {
            if (!it.d()) {
                it.a()
            }
        }
    }
}

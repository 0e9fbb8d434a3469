package com.obronia.ba.net

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ObservableWrapper<T>(private val mOrigin: Observable<T>) {
    private var mDisposable: Disposable? = null

    /**
     * Each subscribe call overwrites mDisposable, so dispose only releases the most recent
     * subscription made through this wrapper.
     */
    fun subscribe(onNext: Consumer<T>) {
        // Errors without an explicit handler are rethrown
        mDisposable = mOrigin.subscribe(onNext) {
            throw RuntimeException(it)
        }
    }

    fun subscribe(onNext: Consumer<T>, consumer: Consumer<in Throwable>) {
        mDisposable = mOrigin.subscribe(onNext, consumer)
    }

    fun dispose() {
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}

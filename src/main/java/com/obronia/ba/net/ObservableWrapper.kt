package com.obronia.ba.net

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ObservableWrapper<T>(private val mOrigin: Observable<T>) {
    private val mDisposable = CompositeDisposable()

    /**
     * Each subscribe call adds to mDisposable, so dispose releases every subscription made through
     * this wrapper; the wrapper can be subscribed again afterwards.
     */
    fun subscribe(onNext: Consumer<T>) {
        // Errors without an explicit handler are rethrown
        mDisposable.add(mOrigin.subscribe(onNext) {
            throw RuntimeException(it)
        })
    }

    fun subscribe(onNext: Consumer<T>, consumer: Consumer<in Throwable>) {
        mDisposable.add(mOrigin.subscribe(onNext, consumer))
    }

    fun dispose() {
        mDisposable.clear()
    }
}

package com.obronia.ba.net

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

class ObserverManager private constructor() {
    private val mBus: PublishSubject<Any> = PublishSubject.create()
    private val mObservers: HashMap<Class<*>, ObservableWrapper<*>> = hashMapOf()
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        fun create() = ObserverManager()
    }

    fun dispose() {
        // Wrappers stay cached after dispose, so later calls to of() return these same wrappers.
        for (observableWrapper in mObservers.values) {
            observableWrapper.dispose()
        }
        disposables.dispose()
    }

    // One cached wrapper per event type, filtered from the shared bus
    fun <T : Any> of(cls: Class<T>): ObservableWrapper<T> {
        // A class seen before gets its cached wrapper back, so callers for the same type share one
        // wrapper, which keeps each of their subscriptions.
        var observableWrapper: ObservableWrapper<T>? = mObservers[cls] as? ObservableWrapper<T>
        if (observableWrapper == null) {
            val observable: Observable<T> = mBus.ofType(cls)
            observableWrapper = ObservableWrapper<T>(observable)
            mObservers[cls] = observableWrapper
        }
        return observableWrapper
    }

    fun disposable(disposable: Disposable?) {
        // A null argument throws NullPointerException here instead of being ignored.
        disposables.add(disposable!!)
    }

    fun onNext(obj: Any) {
        mBus.onNext(obj)
    }
}

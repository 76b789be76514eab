/*
 * Observer that delivers the first item its filter accepts to onTake and then disposes its
 * subscription. Completion and errors also dispose, and errors are then passed to onThrowable. A
 * dispose requested before onSubscribe runs is carried out as soon as the Disposable arrives.
 */
package com.hf.baselibcore.bus

import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 拓展观察者，其实是拿一个来用
 */
abstract class FilterTakeObserver<T : Any> : Observer<T> {

    /**
     * Set by disposeUpstream so that a stop that comes before onSubscribe is not lost.
     */
    private var disposeRequested = false

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        Log.d("FilterTakeObserver", "onSubscribe" + d.javaClass)
        disposable = d
        if (disposeRequested) {
            disposeUpstream()
        }
    }

    final override fun onComplete() {
        Log.d("FilterTakeObserver", "onComplete dispose " + disposable)
        disposeUpstream()
    }

    final override fun onError(e: Throwable) {
        disposeUpstream()
        onThrowable(e)
    }

    final override fun onNext(t: T) {
        if (filter(t)) {
            Log.d("FilterTakeObserver", "onNext dispose $disposable")
            // Disposing before onTake stops upstream, so with the default filter only the first
            // item is taken.
            disposable?.dispose()
            onTake(t)
        }
    }

    /**
     * 过滤消息
     * @return false是消息被过滤掉，true才是接收消息
     */
    open fun filter(t: T): Boolean {
        // By default every item passes, so the observer takes the first item it is given.
        return true
    }

    abstract fun onTake(t: T)

    open fun onThrowable(e: Throwable) {
    }

    private fun disposeUpstream() {
        disposeRequested = true
        if (disposable != null && !disposable!!.isDisposed)
            disposable!!.dispose()
    }
}

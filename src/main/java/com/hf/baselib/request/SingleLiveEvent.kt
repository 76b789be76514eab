/*
 * Delivers each set value to one observer once: wrapped observers pass a value on only while the
 * pending flag raised in setValue is still set.
 */
package com.hf.baselib.request

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次设置的值只分发一次的 LiveData
 */
@SuppressLint("RestrictedApi")
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // The first observer to run clears the flag, and the rest skip the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }


    override fun setValue(value: T?) {
        // This must come before super.setValue, which notifies observers synchronously.
        pending.set(true)
        super.setValue(value)
    }

}

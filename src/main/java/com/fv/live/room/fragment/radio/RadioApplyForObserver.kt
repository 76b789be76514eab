package com.fv.live.room.fragment.radio

import androidx.lifecycle.Observer

/**
 * Adapts a lambda into a LiveData Observer, passing each value straight through.
 */
class RadioApplyForObserver<T>(private  val function: (t: T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}

/*
 * Wraps a lambda as a LiveData Observer, passing each value straight through.
 */
package com.fv.live.room.fragment.radio

import androidx.lifecycle.Observer

/**
 * 邀请列表通用观察者
 */
class InviteSeatListObserver<T>(private val function: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}

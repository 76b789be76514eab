/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each change to it. Two wrappers are
 * equal, and hash alike, when they hold the same function object.
 */
package com.fv.live.room.fragment

import androidx.lifecycle.Observer

class EnergyListObserver<T>(val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is EnergyListObserver<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * Same lambda-to-Observer bridge as FragmentFunctionObserver: onChanged passes each value on, and
 * identity is taken from the wrapped function.
 */
package com.fv.live.room.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes only the delegate, matching equals, which compares only the delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

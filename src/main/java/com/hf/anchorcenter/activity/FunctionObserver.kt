/*
 * Lets a plain function, such as a bound reference to an activity method, be registered as a
 * lifecycle Observer.
 */
package com.hf.anchorcenter.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, so two wrappers
        // around equal function references count as the same observer.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}

/*
 * Adapts a plain function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around the same function instance count as the same observer.
 */
package com.fv.live.room.publicchat.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equal only to another Observer that is also a FunctionAdapter and wraps an equal
            // function.
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}

/*
 * Wraps a lambda as a LiveData Observer. onChanged forwards each value to the lambda. equals and
 * hashCode follow the wrapped function, so two wrappers around the same lambda instance compare
 * equal.
 */
package com.fv.live.room.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 数据更改时
 */
class FragmentFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate is
        // equal, for example a FunctionObserver wrapping the same lambda.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

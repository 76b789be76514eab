/*
 * Wraps a one-argument function as a LiveData observer whose equals and hashCode come from the
 * wrapped function, so two wrappers of the same function instance compare equal.
 */
package com.fv.live.room.fragment.radio

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(model: Any) {
        function(model)
    }

    override fun equals(other: Any?): Boolean {
        return if(other !is Observer<*> || other !is FunctionAdapter){
            false
        }else{
            getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode()= getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}

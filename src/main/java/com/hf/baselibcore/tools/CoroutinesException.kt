/*
 * Launches a coroutine set up by a CoroutineBuilder block, runs its request, and passes any
 * uncaught failure to the onError callback.
 */
package com.hf.baselibcore.tools

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun <T> CoroutineScope.rxLaunch(init: CoroutineBuilder<T>.() -> Unit) {
    val coroutineBuilder = CoroutineBuilder<T>().apply(init)
    val handler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val onError = coroutineBuilder.onError
                // If no onError is set, the exception is rethrown from the handler rather than
                // dropped.
                if (onError != null) onError.invoke(exception) else throw exception
            }
        }
    launch(handler) {
        val result = coroutineBuilder.onRequest?.invoke()
        // A null result, including one caused by a missing onRequest, skips onSuccess, so
        // onSuccess is never called with null here.
        if(result != null) coroutineBuilder.onSuccess?.invoke(result)
    }
}

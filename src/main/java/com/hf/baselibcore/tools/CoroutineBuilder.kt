/*
 * Holds the request, success and error callbacks that rxLaunch reads and runs.
 */
package com.hf.baselibcore.tools

class CoroutineBuilder<T> {
    var onRequest: (suspend () -> T?)? = null
    var onSuccess: ((T?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}

/*
 * Holds optional callbacks for the stages of a coroutine request. Each builder method stores its
 * block in the same-named property, so a later call replaces the earlier block.
 */
package com.hf.baselib.net.coroutine.callback

import com.hf.baselib.net.exception.HFServerException

open class BaseCorouRequestCallBack(
    var onStart: (() -> Unit)? = null,
    var onError: (suspend (HFServerException) -> Unit)? = null,
    var onCancelled: (() -> Unit)? = null,
    var onComplete: (() -> Unit)? = null
) {

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    /**
     * Only the error block is suspend, so it can only be invoked from a coroutine.
     */
    fun onError(block: suspend (HFServerException) -> Unit) {
        onError = block
    }

    fun onCancelled(block: () -> Unit) {
        onCancelled = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }
}

/*
 * Adds a typed success callback to the base callbacks, and onSuccess(block) replaces any earlier
 * one.
 */
package com.hf.baselib.net.coroutine.callback

class CoroutineRequestCallBack<T>(
    var onSuccess: ((T) -> Unit)? = null
) :BaseCorouRequestCallBack(
){
    fun onSuccess(block: (T) -> Unit) {
        this.onSuccess = block
    }
}

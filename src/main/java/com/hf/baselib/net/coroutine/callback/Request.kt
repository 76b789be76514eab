/*
 * Holds one optional typed callback, which requset(block) sets or replaces.
 */
package com.hf.baselib.net.coroutine.callback

class Request<T>(
    var request: ((T) -> Unit)? = null
) {
    fun requset(block:(T)->Unit){
        request = block
    }
}

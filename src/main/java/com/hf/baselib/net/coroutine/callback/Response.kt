/*
 * Holds one optional typed callback, which response(block) sets or replaces.
 */
package com.hf.baselib.net.coroutine.callback

class Response<T> (
    var response: ((T) -> Unit)? = null
){
    fun response(block : ((T) -> Unit)){
        response = block
    }
}

/*
 * Pairs an optional Request with a required Response of the same type.
 */
package com.hf.baselib.net.coroutine.callback

class RequestData<T>(
    var request: Request<T>? = null,
    var response: Response<T>
)
